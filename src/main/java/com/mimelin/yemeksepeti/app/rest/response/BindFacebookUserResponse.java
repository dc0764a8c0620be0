/*
 * Auth response reading a boolean from "Result"; a missing key leaves bindSuccess false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class BindFacebookUserResponse extends AuthServicesResponse {
    @SerializedName("Result")
    private boolean bindSuccess;

    public boolean isBindSuccess() {
        return bindSuccess;
    }
}
