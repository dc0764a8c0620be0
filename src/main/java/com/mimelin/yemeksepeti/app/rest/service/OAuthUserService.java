package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.AnonymousUserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.request.UserByTokenRequest;
import com.mimelin.yemeksepeti.app.rest.response.AnonymousUserByTokenResponse;
import com.mimelin.yemeksepeti.app.rest.response.RootResponse2;
import com.mimelin.yemeksepeti.app.rest.response.UserByTokenResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Token lookups use the plain Callback with RootResponse2, so callers handle errors and progress
 * themselves.
 */
public interface OAuthUserService {
    @POST("/GetUserByToken")
    void getUserByToken(@Body UserByTokenRequest request, Callback<RootResponse2<UserByTokenResponse>>
            callback);

    @POST("/GetAnonymousUserByToken")
    void getAnonymousUserByToken(@Body AnonymousUserByTokenRequest request,
                                 Callback<RootResponse2<AnonymousUserByTokenResponse>> callback);

}
