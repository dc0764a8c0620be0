/*
 * Adds a single tracking number to the ysRequest envelope; the constructor stores it as given,
 * with no check for null or empty.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class OrderDetailRequest extends ServiceRequest {

    public OrderDetailRequest(BaseRequestData ysRequest, String trackingNumber) {
        super(ysRequest);
        this.trackingNumber = trackingNumber;
    }

    @SerializedName("trackingNumber") private final String trackingNumber;
}
