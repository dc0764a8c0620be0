/*
 * Exposes the ResultSet string directly as a public field with no getter; it stays null if the key
 * is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class GetYSMainAgreementContentResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	public String Agreement;
}
