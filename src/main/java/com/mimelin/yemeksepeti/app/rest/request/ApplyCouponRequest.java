/*
 * Pairs a coupon code with the basket it applies to, plus the shared caller data passed up to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ApplyCouponRequest extends ServiceRequest {

    @SerializedName("couponCode")
    private final String couponCode;
    @SerializedName("basketId")
    private final String basketId;

    /**
     * The coupon code comes first and the basket id second; both are Strings, so swapping them
     * still compiles.
     */
    public ApplyCouponRequest(BaseRequestData ysRequest, String couponCode, String basketId) {
        super(ysRequest);

        this.couponCode = couponCode;
        this.basketId = basketId;
    }
}
