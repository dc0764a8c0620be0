/*
 * Carries the new basket id string from the ResultSet key; it is null if the key is missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class NewBasketIdResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private String basketId;

	public String getBasketId() {
		return basketId;
	}
}
