/*
 * Carries the API key, user name, password and culture as one flat JSON object; it does not extend
 * ServiceRequest, so no ysRequest envelope is sent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    public LoginRequest(String apiKey, String userName, String password, String culture) {
        this.apiKey = apiKey;
        this.userName = userName;
        this.password = password;
        this.culture = culture;
    }

    @SerializedName("apiKey") private final String apiKey;
    @SerializedName("userName") private final String userName;
    @SerializedName("password") private final String password;
    @SerializedName("culture") private final String culture;
}
