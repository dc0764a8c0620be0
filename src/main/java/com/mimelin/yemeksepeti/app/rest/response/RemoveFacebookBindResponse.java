/*
 * Reads its boolean outcome from the Result key, not from ResultSet; a missing key reads as false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class RemoveFacebookBindResponse extends AuthServicesResponse {

	@SerializedName("Result")
	private boolean removeBindSuccess;

	public boolean isRemoveBindSuccess() {
		return removeBindSuccess;
	}
}
