/*
 * Holds the FavouriteRestaurant list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.FavouriteRestaurant;

import java.util.List;

public final class FavouriteRestaurantsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<FavouriteRestaurant> favouriteRestaurants;

	public List<FavouriteRestaurant> getFavouriteRestaurants() {
		// Unlike CuisinesResponse, this has no empty-list fallback, so a missing ResultSet returns
		// null and callers must check for it.
		return favouriteRestaurants;
	}
}
