/*
 * Request body that names one address by its id, sent as "addressId" together with the shared
 * request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UserAddressByIdRequest extends ServiceRequest {

    @SerializedName("addressId")
    private final String addressId;

    public UserAddressByIdRequest(BaseRequestData data, String addressId) {
        super(data);
        this.addressId = addressId;
    }
}
