/*
 * Decodes the user found for a token from the Result key, not ResultSet as most sibling responses
 * use.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.User;

public final class UserByTokenResponse extends WebServicesResponse {

    @SerializedName("Result")
    private User user;

    public UserByTokenResponse() {
    }

    public User getUser() {
        return user;
    }

}
