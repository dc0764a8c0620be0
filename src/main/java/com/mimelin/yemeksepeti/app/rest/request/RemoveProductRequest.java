package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

/**
 * The orderId parameter is sent as basketId.
 */
public final class RemoveProductRequest extends ServiceRequest {

    /**
     * itemIndex is passed through unchecked; a negative or out-of-range index reaches the server
     * unchanged.
     */
    public RemoveProductRequest(BaseRequestData ysRequest, String orderId, int itemIndex) {
        super(ysRequest);
        basketId = orderId;
        lineItemIndex = itemIndex;
    }

    @SerializedName("basketId") private final String basketId;

    @SerializedName("lineItemIndex") private final int lineItemIndex;
}
