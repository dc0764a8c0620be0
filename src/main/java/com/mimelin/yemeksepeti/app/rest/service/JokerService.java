/*
 * Declares the Joker offer endpoints as asynchronous Retrofit calls that take the plain Callback,
 * so replies are decoded straight into the named response types with no TypedRootResponse wrapper
 * and no progress or error UI attached. The five POST calls send their request as a JSON body, and
 * the two GET calls put their arguments in the query string.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.JokerAcceptOfferRequest;
import com.mimelin.yemeksepeti.app.rest.request.JokerCompleteOrderRequest;
import com.mimelin.yemeksepeti.app.rest.request.JokerRejectRequest;
import com.mimelin.yemeksepeti.app.rest.response.JokerAcceptOfferResponse;
import com.mimelin.yemeksepeti.app.rest.response.JokerCompleteOrderResponse;
import com.mimelin.yemeksepeti.app.rest.response.JokerOfferResponse;
import com.mimelin.yemeksepeti.app.rest.response.JokerRejectResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface JokerService {

    /**
     * Posts paths end in a slash, unlike the catalog endpoints; navigateAway, navigateBack and
     * rejectOffer all share JokerRejectRequest and JokerRejectResponse.
     */
    @POST("/NavigateAway/")
    void navigateAway(
            @Body JokerRejectRequest request,
            Callback<JokerRejectResponse> callback);

    @POST("/NavigateBack/")
    void navigateBack(
            @Body JokerRejectRequest request,
            Callback<JokerRejectResponse> callback);

    /**
     * Accepting an offer has its own request and response types.
     */
    @POST("/AcceptOffer/")
    void acceptOffer(
            @Body JokerAcceptOfferRequest request,
            Callback<JokerAcceptOfferResponse> callback);

    /**
     * Completing the order uses JokerCompleteOrderRequest.
     */
    @POST("/CompleteOrder/")
    void completeOrder(
            @Body JokerCompleteOrderRequest request,
            Callback<JokerCompleteOrderResponse> callback);

    @POST("/RejectOffer/")
    void rejectOffer(
            @Body JokerRejectRequest request,
            Callback<JokerRejectResponse> callback);

    /**
     * Every argument becomes a URL query parameter, so the token travels in the URL; Retrofit
     * leaves out a parameter whose value is null.
     */
    @GET("/GetNewJokerOffer/")
    void getNewJokerOffer(@Query("token") String token,
                          @Query("culture") String culture,
                          @Query("catalogName") String catalogName,
                          @Query("regionId") String regionId,
                          Callback<JokerOfferResponse> callback);

    /**
     * Needs only the token and culture, unlike getNewJokerOffer.
     */
    @GET("/GetActiveJokerOffer/")
    void getActiveJokerOffer(@Query("token") String token,
                             @Query("culture") String culture,
                             Callback<JokerOfferResponse> callback);

}
