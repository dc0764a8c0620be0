/*
 * Holds the Restaurant object read from the ResultSet key; getRestaurant returns null when it is
 * absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Restaurant;

public final class RestaurantResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private Restaurant restaurant;

	public Restaurant getRestaurant() {
		return restaurant;
	}
}
