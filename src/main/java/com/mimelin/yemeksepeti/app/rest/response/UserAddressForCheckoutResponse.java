/*
 * Wraps the addresses offered at checkout, decoded from the ResultSet key, on top of the shared
 * status fields.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

import java.util.Collections;
import java.util.List;

public class UserAddressForCheckoutResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<UserAddress> addressList;

    public UserAddressForCheckoutResponse() {
    }

    public List<UserAddress> getAddressList() {
        // A missing ResultSet yields an immutable empty list, so callers can iterate without a
        // null check but must not add to the returned list.
        return addressList == null ? Collections.<UserAddress>emptyList() : addressList;
    }
}
