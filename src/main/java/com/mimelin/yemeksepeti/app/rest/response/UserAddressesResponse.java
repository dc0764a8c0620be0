/*
 * Holds the user's saved addresses decoded from the ResultSet key, together with the shared status
 * and paging fields.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

import java.util.List;

public class UserAddressesResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<UserAddress> addressList;

    public UserAddressesResponse() {
    }

    public List<UserAddress> getAddressList() {
        // Unlike the checkout variant, this returns null rather than an empty list when ResultSet
        // is absent.
        return addressList;
    }
}
