/*
 * Names a coupon code and the basket to remove it from, both as strings inside the ysRequest
 * envelope; neither is checked for null or empty.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RemoveCouponRequest extends ServiceRequest {

    public RemoveCouponRequest(BaseRequestData ysRequest, String couponCode, String basketId) {
        super(ysRequest);
        this.couponCode = couponCode;
        this.basketId = basketId;
    }

    @SerializedName("couponCode") private final String couponCode;
    @SerializedName("basketId") private final String basketId;
}
