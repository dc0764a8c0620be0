/*
 * Response that reads the "ResultSet" value as an address id string, or null if it is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class AddUserAddressResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private String addressId;

    public String getAddressId() {
        return addressId;
    }
}
