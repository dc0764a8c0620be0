package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class RemoveProductRequest extends ServiceRequest {

    /**
     * lineItemIndex is passed through unchecked; a negative or out-of-range index reaches the
     * server unchanged.
     */
    public RemoveProductRequest(BaseRequestData ysRequest, String basketId, int lineItemIndex) {
        super(ysRequest);
        this.basketId = basketId;
        this.lineItemIndex = lineItemIndex;
    }

    @SerializedName("basketId") private final String basketId;

    @SerializedName("lineItemIndex") private final int lineItemIndex;
}
