/*
 * Response reading a Coupon list from "ResultSet".
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Coupon;

import java.util.Collections;
import java.util.List;

public class AvailableCouponsForBasketResponse extends WebServicesResponse {
    @SerializedName("ResultSet")
    List<Coupon> coupons;

    /**
     * Substitutes an immutable empty list for null, so callers can iterate over the result but
     * cannot add to it.
     */
    public List<Coupon> getCoupons() {
        return coupons == null ? Collections.<Coupon>emptyList() : coupons;
    }

}
