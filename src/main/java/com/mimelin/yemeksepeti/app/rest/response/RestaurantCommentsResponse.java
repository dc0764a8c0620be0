/*
 * Holds the RestaurantComment list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantComment;

import java.util.Collections;
import java.util.List;

public class RestaurantCommentsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<RestaurantComment> restaurantComments;

	public List<RestaurantComment> getRestaurantComments() {
		// Returns an immutable empty list when ResultSet is null or absent, so an empty array and
		// a missing key read the same to callers.
		return restaurantComments == null ? Collections.<RestaurantComment>emptyList() : restaurantComments;
	}
}
