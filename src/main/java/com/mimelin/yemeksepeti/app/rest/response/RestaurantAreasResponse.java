/*
 * Holds the RestaurantArea list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RestaurantArea;

import java.util.Collections;
import java.util.List;

public class RestaurantAreasResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<RestaurantArea> areas;

	public List<RestaurantArea> getAreas() {
		// A null or missing ResultSet yields an immutable empty list rather than null.
		return areas == null ? Collections.<RestaurantArea>emptyList() : areas;
	}
}
