/*
 * Holds one boolean result, matched by field name rather than an annotated key; a missing key
 * reads as false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public final class DeleteFavouriteRestaurantResponse extends WebServicesResponse {

	private boolean resultSet;

	public boolean isResultSet() {
		return resultSet;
	}
}
