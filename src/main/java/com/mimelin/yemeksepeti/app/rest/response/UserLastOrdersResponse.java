/*
 * Wraps a UserLastOrdersResult object decoded from the ResultSet key, adding nothing beyond the
 * shared status fields.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserLastOrdersResult;

public class UserLastOrdersResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private UserLastOrdersResult userLastOrdersResult;

    public UserLastOrdersResponse(){
    }

    /**
     * Returns null when the reply has no ResultSet, so callers should check before reading orders
     * from it.
     */
    public UserLastOrdersResult getUserLastOrdersResult() {
        return userLastOrdersResult;
    }
}
