/*
 * Holds the SearchProduct list read from the ResultSet key; getSearchProductList has no empty-list
 * fallback and returns null if the key is missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.SearchProduct;

import java.util.List;

public class SearchProductsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<SearchProduct> searchProductList;

	public List<SearchProduct> getSearchProductList() {
		return searchProductList;
	}

}
