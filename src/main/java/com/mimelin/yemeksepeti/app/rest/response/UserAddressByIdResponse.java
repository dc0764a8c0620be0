/*
 * Holds the single UserAddress decoded from the ResultSet key; getUserAddress returns null when
 * the reply carries no such key, so callers must check before use.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

public class UserAddressByIdResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private UserAddress userAddress;

    public UserAddressByIdResponse() {
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }
}
