/*
 * Reports whether the address deletion succeeded, using the boolean ResultSet key; a missing key
 * reads as false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class DeleteUserAddressResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean deleteSuccess;

	public boolean isDeleteSuccess() {
		return deleteSuccess;
	}
}
