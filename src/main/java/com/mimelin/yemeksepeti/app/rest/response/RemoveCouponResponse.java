/*
 * Reports through the boolean ResultSet key whether the coupon was removed; a missing key reads as
 * false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class RemoveCouponResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean isCouponRemoved;

	public boolean isCouponRemoved() {
		return isCouponRemoved;
	}
}
