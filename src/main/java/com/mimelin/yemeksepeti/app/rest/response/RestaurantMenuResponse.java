/*
 * Holds the RestaurantMenu list read from the ResultSet key; the getter has no empty-list
 * fallback, so it returns null when the key is missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantMenu;

import java.util.List;

public final class RestaurantMenuResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	List<RestaurantMenu> restaurantMenus;

	public List<RestaurantMenu> getRestaurantMenus() {
		return restaurantMenus;
	}
}
