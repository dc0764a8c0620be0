/*
 * Holds the UserDiscount list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserDiscount;

import java.util.Collections;
import java.util.List;

public class DiscountsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<UserDiscount> userDiscountList;

	public List<UserDiscount> getUserDiscountList() {
		// A null or absent ResultSet becomes an immutable empty list, so loops over the result
		// need no null check.
		return userDiscountList == null ? Collections.<UserDiscount>emptyList() : userDiscountList;
	}
}
