/*
 * Holds the SearchRestaurantsResult object read from the ResultSet key; getSearchRestaurantsResult
 * returns null when the response carries no such key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.SearchRestaurantsResult;

public class SearchRestaurantsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private SearchRestaurantsResult searchRestaurantsResult;

	public SearchRestaurantsResult getSearchRestaurantsResult() {
		return searchRestaurantsResult;
	}
}
