/*
 * Reports whether the product removal succeeded, using the boolean ResultSet key; an absent key
 * reads as false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class RemoveProductResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean removeSuccess;

	public boolean isRemoveSuccess() {
		return removeSuccess;
	}
}
