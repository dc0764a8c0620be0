/*
 * Response reading a boolean from "ResultSet"; if the key is absent, isCouponApplied returns
 * false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class ApplyCouponResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean couponApplied;

    public boolean isCouponApplied() {
        return couponApplied;
    }

}
