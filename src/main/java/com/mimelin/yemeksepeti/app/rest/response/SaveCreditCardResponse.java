/*
 * Reports whether the card was saved, using the boolean ResultSet key; an absent key means false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class SaveCreditCardResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean cardSaved;

	public boolean isCardSaved() {
		return cardSaved;
	}
}
