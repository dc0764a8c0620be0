/*
 * Holds a token and a culture for looking up an anonymous user; it does not extend ServiceRequest,
 * so no shared caller data is added.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class AnonymousUserByTokenRequest {

    @SerializedName("token")
    private final String token;
    @SerializedName("culture")
    private final String culture;

    public AnonymousUserByTokenRequest(String token, String culture) {
        this.token = token;
        this.culture = culture;
    }
}
