/*
 * Sends the id of the address to delete, together with the shared caller data given to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class DeleteUserAddressRequest extends ServiceRequest {

    @SerializedName("addressId")
    private final String addressId;

    public DeleteUserAddressRequest(BaseRequestData ysRequest, String addressId) {
        super(ysRequest);

        this.addressId = addressId;
    }
}
