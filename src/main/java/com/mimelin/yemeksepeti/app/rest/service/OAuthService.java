package com.mimelin.yemeksepeti.app.rest.service;

import com.mimelin.yemeksepeti.app.rest.request.LoginAnonymousRequest;
import com.mimelin.yemeksepeti.app.rest.request.LoginRequest;
import com.mimelin.yemeksepeti.app.rest.response.LoginAnonymousResponse;
import com.mimelin.yemeksepeti.app.rest.response.LoginResponse;
import com.mimelin.yemeksepeti.app.rest.response.TypedRootResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The responses come wrapped in TypedRootResponse but use the plain Callback, so no progress or
 * error UI is attached.
 */
public interface OAuthService {
    @POST("/Login")
    void login(@Body LoginRequest request, Callback<TypedRootResponse<LoginResponse>> callback);

    @POST("/LoginAnonymous")
    void loginAnonymous(@Body LoginAnonymousRequest request,
                        Callback<TypedRootResponse<LoginAnonymousResponse>> callback);
}
