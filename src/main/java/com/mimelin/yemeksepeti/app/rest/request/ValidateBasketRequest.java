/*
 * Request body that sends a basket id, an order date-time string and a future-order flag with the
 * shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ValidateBasketRequest extends ServiceRequest {

    @SerializedName("basketId")
    private final String basketId;

    @SerializedName("orderDateTime")
    private final String orderDateTime;

    @SerializedName("isFutureOrder")
    private final String isFutureOrder;

    public ValidateBasketRequest(BaseRequestData data,
                                 String basketId,
                                 String orderDateTime,
                                 boolean isFutureOrder) {
        super(data);
        this.basketId = basketId;
        this.orderDateTime = orderDateTime;
        // The boolean is stored as the string "1" or "0", so passing true sends "isFutureOrder":
        // "1" and false sends "0".
        this.isFutureOrder = isFutureOrder ? "1" : "0";
    }
}
