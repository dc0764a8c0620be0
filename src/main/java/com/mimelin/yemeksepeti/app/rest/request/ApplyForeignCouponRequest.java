/*
 * Wraps an ApplyForeignCouponCodeParameters object with the shared caller data. Every
 * coupon-specific value lives inside that object and is nested under the
 * "applyForeignCouponCodeParameters" key.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.ApplyForeignCouponCodeParameters;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ApplyForeignCouponRequest extends ServiceRequest{

    @SerializedName("applyForeignCouponCodeParameters")
    private final ApplyForeignCouponCodeParameters applyForeignCouponCodeParameters;

    public ApplyForeignCouponRequest (BaseRequestData ysRequest, ApplyForeignCouponCodeParameters applyForeignCouponCodeParameters) {
        super (ysRequest);

        this.applyForeignCouponCodeParameters = applyForeignCouponCodeParameters;
    }
}
