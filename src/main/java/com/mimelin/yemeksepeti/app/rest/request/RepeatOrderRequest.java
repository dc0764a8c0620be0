/*
 * Pairs a past order's basket ID with the user's current basket ID inside the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RepeatOrderRequest extends ServiceRequest {

    public RepeatOrderRequest(BaseRequestData ysRequest, String orderBasketId, String userBasketId) {
        super(ysRequest);
        // The order's basket ID is sent under the key "orderGroupId", and the user's basket ID
        // under "basketId".
        orderGroupId = orderBasketId;
        basketId = userBasketId;
    }

    @SerializedName("orderGroupId") private final String orderGroupId;
    @SerializedName("basketId") private final String basketId;
}
