/*
 * Holds the Cuisine list that Gson reads from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.Cuisine;

import java.util.Collections;
import java.util.List;

public class CuisinesResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<Cuisine> cuisines;

	public List<Cuisine> getCuisines() {
		// An absent or null ResultSet yields an immutable empty list, so callers can iterate
		// without a null check.
		return cuisines == null ? Collections.<Cuisine>emptyList() : cuisines;
	}
}
