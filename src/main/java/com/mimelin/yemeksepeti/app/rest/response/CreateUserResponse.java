/*
 * Response reading a User object from "ResultSet"; getUser returns null if the service sent none.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.User;

public class CreateUserResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private User user;

    public User getUser() {
        return user;
    }
}
