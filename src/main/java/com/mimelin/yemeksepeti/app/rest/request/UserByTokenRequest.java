/*
 * Body holding just a token under "token". It does not extend ServiceRequest, so no shared request
 * data goes with it.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class UserByTokenRequest {

    @SerializedName("token")
    private final String token;

    public UserByTokenRequest(String token) {
        this.token = token;
    }
}
