/*
 * Carries only a Facebook token; there is no shared caller data, since the class has no
 * ServiceRequest parent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class FacebookUserInfoRequest {

    @SerializedName("facebookToken")
    private final String facebookToken;

    public FacebookUserInfoRequest(String facebookToken) {
        this.facebookToken = facebookToken;
    }
}
