/*
 * Holds the RestaurantMainInfo read from the ResultSet key in a package-private field;
 * getRestaurantInfo returns null if the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMainInfo;

public final class RestaurantMainInfoResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	RestaurantMainInfo restaurantInfo;

	public RestaurantMainInfo getRestaurantInfo() {
		return restaurantInfo;
	}
}
