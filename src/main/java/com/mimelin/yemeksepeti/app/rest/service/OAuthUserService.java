/*
 * Declares two asynchronous Retrofit POST calls that resolve an auth token to a user record, one
 * for registered users and one for anonymous ones, each decoded inside TypedRootResponse.
 */
package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.AnonymousUserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.response.AnonymousUserByTokenResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;
import com.mimelin.yemeksepeti.app.rest.response.UserByTokenResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Token lookups use the plain Callback with TypedRootResponse, so callers handle errors and
 * progress themselves.
 */
public interface OAuthUserService {
    /**
     * The user is read from the Result key of UserByTokenResponse, not ResultSet like most sibling
     * responses.
     */
    @POST("/GetUserByToken")
    void getUserByToken(@Body UserByTokenRequest request, Callback<TypedRootResponse<UserByTokenResponse>>
            callback);

    /**
     * Has its own request type, so an anonymous lookup cannot be passed to getUserByToken by
     * mistake.
     */
    @POST("/GetAnonymousUserByToken")
    void getAnonymousUserByToken(@Body AnonymousUserByTokenRequest request,
                                 Callback<TypedRootResponse<AnonymousUserByTokenResponse>> callback);

}
