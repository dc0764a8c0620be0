/*
 * Reports whether the card was removed, using the boolean ResultSet key; an absent key means
 * false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class RemoveCreditCardResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private boolean cardRemoved;

	public boolean isCardRemoved() {
		return cardRemoved;
	}
}
