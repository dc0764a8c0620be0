/*
 * Holds only an apiKey and does not extend ServiceRequest, so its body has no ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class LoginAnonymousRequest {

    @SerializedName("apiKey") private final String apiKey;

    public LoginAnonymousRequest(String apiKey) {
        this.apiKey = apiKey;
    }
}
