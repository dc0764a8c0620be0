/*
 * Response reading a ForeignCoupon list from "ResultSet".
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.ForeignCoupon;

import java.util.Collections;
import java.util.List;

public class AvailableForeignCouponsResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private List<ForeignCoupon> foreignCoupons;

    public List<ForeignCoupon> getForeignCoupons() {
        // A null list, as when "ResultSet" is missing, becomes an immutable empty list, so loops
        // need no null check.
        return foreignCoupons == null ? Collections.<ForeignCoupon>emptyList() : foreignCoupons;
    }

}
