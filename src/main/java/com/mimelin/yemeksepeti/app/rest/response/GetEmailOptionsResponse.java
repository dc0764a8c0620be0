/*
 * Holds the EmailOptions object read from the ResultSet key; getEmailOptions returns null if the
 * key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.EmailOptions;

public final class GetEmailOptionsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private EmailOptions emailOptions;

	public EmailOptions getEmailOptions() {
		return emailOptions;
	}
}
