/*
 * Maps the boolean ResultSet key onto the success field.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class SendFeedbackEmailResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean success;

	/**
	 * Overrides the inherited isSuccess, so callers see the ResultSet flag, which is false if the
	 * key is absent.
	 */
	@Override
	public boolean isSuccess() {
		return success;
	}
}
