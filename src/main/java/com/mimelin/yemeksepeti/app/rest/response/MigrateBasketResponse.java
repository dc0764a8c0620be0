/*
 * Returns the Basket read from the ResultSet key, or null if the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Basket;

public class MigrateBasketResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private Basket basket;

	public Basket getBasket() {
		return basket;
	}
}
