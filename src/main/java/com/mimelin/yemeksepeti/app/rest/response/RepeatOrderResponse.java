/*
 * Reports the repeat-order outcome from the boolean ResultSet key; it is false if the key is
 * absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class RepeatOrderResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean repeatSuccess;

	public boolean isRepeatSuccess() {
		return repeatSuccess;
	}
}
