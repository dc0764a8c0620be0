/*
 * Carries the ysToken and a Facebook token together; it does not extend ServiceRequest, so no
 * shared caller data is sent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class BindFacebookUserRequest {

    @SerializedName("ysToken")
    private final String ysToken;
    @SerializedName("facebookToken")
    private final String facebookToken;

    public BindFacebookUserRequest(String ysToken, String facebookToken) {
        this.ysToken = ysToken;
        this.facebookToken = facebookToken;
    }
}
