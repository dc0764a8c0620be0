/*
 * Maps the ResultSet boolean of a user update reply, which stays false when the reply omits that
 * key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class UpdateUserResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean userUpdated;

    public UpdateUserResponse() {
    }

    public boolean isUserUpdated() {
        return userUpdated;
    }

}
