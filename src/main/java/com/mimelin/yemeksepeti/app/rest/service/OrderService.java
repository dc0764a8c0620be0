/*
 * Declares the client side of the basket, coupon, checkout and order endpoints as a Retrofit
 * interface that a RestAdapter turns into a working implementation. Each call converts its request
 * object into the POST body for the path in its annotation, returns at once, and later hands the
 * parsed reply to the given callback. Because every method is void, callers get no value back and
 * must continue their flow inside the callback. The interface keeps no state between calls, so any
 * order that calls need is set by callers. Several endpoints parse into the same response class,
 * so a change to one of those classes reaches every call that returns it.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.AddProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.ApplyCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.ApplyForeignCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.AvailableCouponsRequest;
import com.mimelin.yemeksepeti.app.rest.request.BasketInfoRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutWithCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.CheckoutWithSavedCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.ClearBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.CouponsRequest;
import com.mimelin.yemeksepeti.app.rest.request.FastPayCheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.ForeignCouponsRequest;
import com.mimelin.yemeksepeti.app.rest.request.MigrateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.NewBasketIdRequest;
import com.mimelin.yemeksepeti.app.rest.request.OrderDetailRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveCouponRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveProductRequest;
import com.mimelin.yemeksepeti.app.rest.request.RepeatOrderRequest;
import com.mimelin.yemeksepeti.app.rest.request.ServiceRequest;
import com.mimelin.yemeksepeti.app.rest.request.SetAddressForCheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.UpdateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserAddressForCheckoutRequest;
import com.mimelin.yemeksepeti.app.rest.request.ValidateBasketRequest;
import com.mimelin.yemeksepeti.app.rest.response.AddProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.ApplyCouponResponse;
import com.mimelin.yemeksepeti.app.rest.response.AvailableCouponsForBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.AvailableForeignCouponsResponse;
import com.mimelin.yemeksepeti.app.rest.response.BasketInfoResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckoutResponse;
import com.mimelin.yemeksepeti.app.rest.response.CheckoutWithCreditCardResponse;
import com.mimelin.yemeksepeti.app.rest.response.ClearBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.FastPayCheckoutResponse;
import com.mimelin.yemeksepeti.app.rest.response.MigrateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.NewBasketIdResponse;
import com.mimelin.yemeksepeti.app.rest.response.OrderDetailResponse;
import com.mimelin.yemeksepeti.app.rest.response.OrderDetailedHistoryResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveCouponResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveProductResponse;
import com.mimelin.yemeksepeti.app.rest.response.RepeatOrderResponse;
import com.mimelin.yemeksepeti.app.rest.response.UpdateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserAddressForCheckoutResponse;
import com.mimelin.yemeksepeti.app.rest.response.ValidateBasketResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit 1 interface for basket, coupon, checkout and order calls. Each method returns void and
 * takes a callback as its last parameter, so Retrofit runs the call asynchronously and delivers
 * the result through RestResponseCallback. Adding a return type or removing the callback changes
 * how Retrofit executes the call.
 */
public interface OrderService {

	/**
	 * Only the request object becomes the body. Anything the server needs for this call must
	 * already be set on it before the call, because Retrofit adds no fields of its own.
	 */
	@POST("/AddProduct")
	public void addProduct(@Body AddProductRequest request,
			RestResponseCallback<AddProductResponse> callback);

	/**
	 * Parses into ApplyCouponResponse, the same class applyForeignCouponCode uses, so one callback
	 * type can handle the reply from either coupon path.
	 */
	@POST("/AddCouponCodeToBasket")
	public void applyCouponCode(@Body ApplyCouponRequest request,
			RestResponseCallback<ApplyCouponResponse> callback);

	/**
	 * Hits a different path from applyCouponCode and takes a different request type, but its reply
	 * is read into the same response class.
	 */
	@POST("/ApplyForeignCouponCode")
	public void applyForeignCouponCode(@Body ApplyForeignCouponRequest request,
			RestResponseCallback<ApplyCouponResponse> callback);

	/**
	 * Network and conversion errors go to the callback instead of being thrown here. Code written
	 * right after this call runs before the checkout has been answered.
	 */
	@POST("/Checkout")
	public void checkout(@Body CheckoutRequest request,
			RestResponseCallback<CheckoutResponse> callback);

	/**
	 * Shares CheckoutWithCreditCardResponse with checkoutWithSavedCreditCard, so editing that
	 * class affects both card checkout flows.
	 */
	@POST("/CheckoutWithCreditCard")
	public void checkoutWithCreditCard(@Body CheckoutWithCreditCardRequest request,
			RestResponseCallback<CheckoutWithCreditCardResponse> callback);

	@POST("/CheckoutWithFastPay")
	public void checkoutWithFastPay(@Body FastPayCheckoutRequest request,
			RestResponseCallback<FastPayCheckoutResponse> callback);

	/**
	 * Differs from checkoutWithCreditCard only in its path and request type. Its reply is parsed
	 * into the same class.
	 */
	@POST("/CheckoutWithSavedCreditCard")
	public void checkoutWithSavedCreditCard(@Body CheckoutWithSavedCreditCardRequest request,
			RestResponseCallback<CheckoutWithCreditCardResponse> callback);

	@POST("/ClearBasket")
	public void clearBasket(@Body ClearBasketRequest request,
			RestResponseCallback<ClearBasketResponse> callback);

	/**
	 * getAvailableCoupons and getAvailableCouponsForBasket take different request types and hit
	 * different paths, yet both read their replies into AvailableCouponsForBasketResponse.
	 */
	@POST("/GetAvailableCoupons")
	public void getAvailableCoupons(@Body AvailableCouponsRequest request,
			RestResponseCallback<AvailableCouponsForBasketResponse> callback);

	@POST("/GetAvailableCouponsForBasket")
	public void getAvailableCouponsForBasket(@Body CouponsRequest request,
			RestResponseCallback<AvailableCouponsForBasketResponse> callback);

	/**
	 * The path differs from the method name. Retrofit routes by the annotation string alone, so
	 * renaming the method leaves the endpoint unchanged, while editing the string changes which
	 * server route is called.
	 */
	@POST("/GetRestaurantForeignCouponCodeCampaigns")
	public void getAvailableForeignCoupons(@Body ForeignCouponsRequest request,
			RestResponseCallback<AvailableForeignCouponsResponse> callback);

	@POST("/GetBasketInfo")
	public void getBasketInfo(@Body BasketInfoRequest request,
			RestResponseCallback<BasketInfoResponse> callback);

	@POST("/GetNewBasketId")
	public void getNewBasketId(@Body NewBasketIdRequest request,
			RestResponseCallback<NewBasketIdResponse> callback);

	@POST("/GetOrderDetail")
	public void getOrderDetail(@Body OrderDetailRequest request,
			RestResponseCallback<OrderDetailResponse> callback);

	/**
	 * The parameter is the base ServiceRequest rather than a dedicated request class, so any
	 * ServiceRequest instance compiles here.
	 */
	@POST("/GetOrderDetailedHistory")
	public void getOrderDetailedHistory(@Body ServiceRequest request,
			RestResponseCallback<OrderDetailedHistoryResponse> callback);

	/**
	 * The path is sent exactly as written and must match the server route, even where it differs
	 * from the method name.
	 */
	@POST("/GetUserAdressForCheckout")
	public void getUserAddressForCheckout(@Body UserAddressForCheckoutRequest request,
			RestResponseCallback<UserAddressForCheckoutResponse> callback);

	@POST("/MigrateBasket")
	public void migrateBasket(@Body MigrateBasketRequest request,
			RestResponseCallback<MigrateBasketResponse> callback);

	@POST("/RemoveCouponCodeFromBasket")
	public void removeCouponCode(@Body RemoveCouponRequest request,
			RestResponseCallback<RemoveCouponResponse> callback);

	@POST("/RemoveProductFromBasket")
	public void removeProductFromBasket(@Body RemoveProductRequest request,
			RestResponseCallback<RemoveProductResponse> callback);

	@POST("/RepeatOrder")
	public void repeatOrder(@Body RepeatOrderRequest request,
			RestResponseCallback<RepeatOrderResponse> callback);

	/**
	 * Returns BasketInfoResponse, the same type as getBasketInfo, so the code that reads basket
	 * info can also handle this reply.
	 */
	@POST("/SetAddressForCheckout")
	public void setAddressForCheckout(@Body SetAddressForCheckoutRequest request,
			RestResponseCallback<BasketInfoResponse> callback);

	@POST("/UpdateBasket")
	public void updateBasket(@Body UpdateBasketRequest request,
			RestResponseCallback<UpdateBasketResponse> callback);

	@POST("/ValidateBasket")
	public void validateBasket(@Body ValidateBasketRequest request,
			RestResponseCallback<ValidateBasketResponse> callback);

}
