/*
 * Request body that sends a whole UserAddress object, nested by Gson under the "address" key,
 * alongside the shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserAddress;

public class UpdateUserAddressRequest extends ServiceRequest {

    @SerializedName("address")
    private final UserAddress userAddress;

    public UpdateUserAddressRequest(BaseRequestData data,
                                    UserAddress userAddress) {
        super(data);
        this.userAddress = userAddress;
    }
}
