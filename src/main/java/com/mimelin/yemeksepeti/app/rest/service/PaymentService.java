/*
 * Declares the saved card, card lookup and FastPay endpoints as a Retrofit interface with no state
 * of its own. Each method posts its request object to the annotated path and returns immediately,
 * and the reply or any failure arrives later through the callback. If one call needs another's
 * result, the caller must chain them inside callbacks.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.BinInformationRequest;
import com.mimelin.yemeksepeti.app.rest.request.CustomerCreditCardsRequest;
import com.mimelin.yemeksepeti.app.rest.request.FastPayInitializeRequest;
import com.mimelin.yemeksepeti.app.rest.request.FastPayOtpResultRequest;
import com.mimelin.yemeksepeti.app.rest.request.RemoveCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.request.SaveCreditCardRequest;
import com.mimelin.yemeksepeti.app.rest.response.BinInformationResponse;
import com.mimelin.yemeksepeti.app.rest.response.CustomerCreditCardsResponse;
import com.mimelin.yemeksepeti.app.rest.response.FastPayInitializeResponse;
import com.mimelin.yemeksepeti.app.rest.response.FastPayOtpResultResponse;
import com.mimelin.yemeksepeti.app.rest.response.RemoveCreditCardResponse;
import com.mimelin.yemeksepeti.app.rest.response.SaveCreditCardResponse;
import com.mimelin.yemeksepeti.app.rest.response.callback.RestResponseCallback;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Retrofit 1 interface for card and FastPay payment calls. Each call is asynchronous and delivers
 * its result through RestResponseCallback.
 */
public interface PaymentService {

	/**
	 * Declaration order has no effect here, because Retrofit maps each method by its annotation
	 * alone. Whatever order these payment calls need is set by the code that calls them.
	 */
	@POST("/FastPayCheckOtpResult")
	public void checkOtpResultFastPay(@Body FastPayOtpResultRequest request,
			RestResponseCallback<FastPayOtpResultResponse> callback);

	@POST("/GetBinInformation")
	public void getBinInformation(@Body BinInformationRequest request,
			RestResponseCallback<BinInformationResponse> callback);

	/**
	 * The reply is parsed into CustomerCreditCardsResponse. It reflects a save or remove only if
	 * the fetch is started after that call's callback has run.
	 */
	@POST("/GetCustomerCreditCards")
	public void getCustomerCreditCards(@Body CustomerCreditCardsRequest request,
			RestResponseCallback<CustomerCreditCardsResponse> callback);

	@POST("/FastPayInitialize")
	public void initializeFastPay(@Body FastPayInitializeRequest request,
			RestResponseCallback<FastPayInitializeResponse> callback);

	@POST("/RemoveCreditCard")
	public void removeCreditCard(@Body RemoveCreditCardRequest request,
			RestResponseCallback<RemoveCreditCardResponse> callback);

	/**
	 * Returns at once, like removeCreditCard. A card list read through getCustomerCreditCards
	 * should be started from this callback if it must include the new card.
	 */
	@POST("/SaveCreditCard")
	public void saveCreditCard(@Body SaveCreditCardRequest request,
			RestResponseCallback<SaveCreditCardResponse> callback);

}
