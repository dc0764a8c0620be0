/*
 * Declares the branch information, email option and feedback endpoints as a Retrofit interface.
 * Its calls are asynchronous and report back through the callback. Most methods send a request
 * object as a POST body, but getEmailOptions is the only GET and passes its two arguments in the
 * query string instead.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.BranchAboutInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.BranchContactInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.BranchRequest;
import com.mimelin.yemeksepeti.app.rest.request.SendFeedbackEmailRequest;
import com.mimelin.yemeksepeti.app.rest.response.BranchAboutInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.BranchContactInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.BranchResponse;
import com.mimelin.yemeksepeti.app.rest.response.GetEmailOptionsResponse;
import com.mimelin.yemeksepeti.app.rest.response.SendFeedbackEmailResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface RestaurantAppService {

	@POST("/GetBranchAboutInfo")
	public void getBranchAboutInfo(@Body BranchAboutInfoRequest request,
			RestResponseCallback<BranchAboutInfoResponse> callback);

	@POST("/GetBranchContactInfo")
	public void getBranchContactInfo(@Body BranchContactInfoRequest request,
			RestResponseCallback<BranchContactInfoResponse> callback);

	@POST("/GetBranches")
	public void getBranches(@Body BranchRequest request,
			RestResponseCallback<BranchResponse> callback);

	@GET("/GetEmailOptions")
	public void getEmailOptions(@Query("appId") String appId,
			@Query("userName") String userName,
			RestResponseCallback<GetEmailOptionsResponse> callback);

	@POST("/SendFeedbackEmail")
	public void sendFeedbackEmail(@Body SendFeedbackEmailRequest request,
			RestResponseCallback<SendFeedbackEmailResponse> callback);

}
