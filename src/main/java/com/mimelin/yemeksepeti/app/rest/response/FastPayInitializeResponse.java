/*
 * Reports whether initialization succeeded, using the boolean ResultSet key; an absent key reads
 * as false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class FastPayInitializeResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean initialized;

	public boolean isInitialized() {
		return initialized;
	}
}
