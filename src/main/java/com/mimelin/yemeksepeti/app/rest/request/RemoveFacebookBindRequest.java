/*
 * Sends only a ysToken, outside the ServiceRequest envelope, so the body is a single "ysToken"
 * field.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;

public class RemoveFacebookBindRequest {

    public RemoveFacebookBindRequest(String ysToken) {
        this.ysToken = ysToken;
    }

    @SerializedName("ysToken") private final String ysToken;
}
