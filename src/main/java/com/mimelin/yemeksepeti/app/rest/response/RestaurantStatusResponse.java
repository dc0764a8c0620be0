/*
 * Holds the RestaurantStatus read from the ResultSet key; getRestaurantStatus returns null if the
 * response omits it.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantStatus;

public final class RestaurantStatusResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private RestaurantStatus restaurantStatus;

	public RestaurantStatus getRestaurantStatus() {
		return restaurantStatus;
	}
}
