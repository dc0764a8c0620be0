/*
 * Declares the account, address, note and agreement endpoints as a Retrofit interface. Each method
 * turns its request object into the POST body for the annotated path and returns no value, so
 * results and errors are handled in the callback. addUserAddress and updateUserAddress both take
 * UpdateUserAddressRequest, so a field added to that class is sent by both. getUserNotes takes the
 * base ServiceRequest, the same body type OrderService.getOrderDetailedHistory uses.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.AddUserNoteRequest;
import com.mimelin.yemeksepeti.app.rest.request.CreateUserRequest;
import com.mimelin.yemeksepeti.app.rest.request.CurrentUserInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.DeleteUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.request.GetYSMainAgreementContentRequest;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateUserAddressRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateUserRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressByIdRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressesRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAreasRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAvailableRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.AddUserNoteResponse;
import com.mimelin.yemeksepeti.app.rest.response.CreateUserResponse;
import com.mimelin.yemeksepeti.app.rest.response.CurrentUserInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.DeleteUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.GetYSMainAgreementContentResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateUserAddressResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateUserResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressByIdResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressesResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAreasResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAvailableResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserNotesResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit 1 interface for account and address calls. Every call is an asynchronous POST with a
 * JSON body, and the result is delivered through RestResponseCallback.
 */
public interface UserService {

	/**
	 * Uses the same request class as updateUserAddress but a different path and response type.
	 * Which server action runs depends only on the method called.
	 */
	@POST("/AddUserAddress")
	void addUserAddress(@Body UpdateUserAddressRequest request,
			RestResponseCallback<AddUserAddressResponse> callback);

	@POST("/AddUserNote")
	void addUserNote(@Body AddUserNoteRequest request,
			RestResponseCallback<AddUserNoteResponse> callback);

	@POST("/CreateUser")
	void createUser(@Body CreateUserRequest request,
			RestResponseCallback<CreateUserResponse> callback);

	/**
	 * The path strings in this interface are used exactly as written and must match the server
	 * routes. The Java method name plays no part in the URL.
	 */
	@POST("/DeleteUserAdress")
	void deleteUserAddress(@Body DeleteUserAddressRequest request,
			RestResponseCallback<DeleteUserAddressResponse> callback);

	@POST("/GetCurrentUserInfo")
	void getCurrentUserInfo(@Body CurrentUserInfoRequest request,
			RestResponseCallback<CurrentUserInfoResponse> callback);

	@POST("/GetUserAdressById")
	void getUserAddressById(@Body UserAddressByIdRequest request,
			RestResponseCallback<UserAddressByIdResponse> callback);

	@POST("/GetUserAdresses")
	void getUserAddresses(@Body UserAddressesRequest request,
			RestResponseCallback<UserAddressesResponse> callback);

	@POST("/GetUserAreas")
	void getUserAreas(@Body UserAreasRequest request,
			RestResponseCallback<UserAreasResponse> callback);

	/**
	 * The parameter is typed as the base ServiceRequest, so any ServiceRequest instance is
	 * accepted as the body.
	 */
	@POST("/GetUserNotes")
	void getUserNotes(@Body ServiceRequest request,
			RestResponseCallback<UserNotesResponse> callback);

	@POST("/GetYSMainAgreementContent")
	void getYSMainAgreementContent(@Body GetYSMainAgreementContentRequest request,
			RestResponseCallback<GetYSMainAgreementContentResponse> callback);

	/**
	 * The reply is parsed into UserAvailableResponse. A caller that gates createUser on it must
	 * start createUser from this callback, since the check has not finished when this method
	 * returns.
	 */
	@POST("/IsUserNameOrEmailAvailable")
	void isUserAvailable(@Body UserAvailableRequest request,
			RestResponseCallback<UserAvailableResponse> callback);

	@POST("/UpdateUser")
	void updateUser(@Body UpdateUserRequest request,
			RestResponseCallback<UpdateUserResponse> callback);

	/**
	 * Any failure arrives in the callback, not as an exception from this call, so code placed
	 * after the call cannot assume the address has been updated.
	 */
	@POST("/UpdateUserAddress")
	void updateUserAddress(@Body UpdateUserAddressRequest request,
			RestResponseCallback<UpdateUserAddressResponse> callback);

}
