/*
 * Carries the order number string that the ResultSet key holds, or null if the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class FastPayCheckoutResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private String orderNumber;

	public String getOrderNumber() {
		return orderNumber;
	}
}
