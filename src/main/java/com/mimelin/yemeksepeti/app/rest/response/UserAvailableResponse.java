/*
 * Exposes the ResultSet boolean as availability, which stays false whenever the reply omits that
 * key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class UserAvailableResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean isAvailable;

    public UserAvailableResponse() {
    }

    public boolean isAvailable() {
        return isAvailable;
    }
}
