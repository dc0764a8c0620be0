/*
 * Holds an API key, a Facebook token and a culture as a standalone body; it does not extend
 * ServiceRequest, so no shared caller data is added.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginRequest {

    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("facebookToken")
    private final String facebookToken;
    @SerializedName("culture")
    private final String culture;

    public FacebookLoginRequest(String apiKey, String facebookToken, String culture) {
        this.apiKey = apiKey;
        this.facebookToken = facebookToken;
        this.culture = culture;
    }
}
