/*
 * Holds the ProductDetails object read from the ResultSet key; getProductDetails returns null when
 * it is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.ProductDetails;

public class ProductDetailsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private ProductDetails productDetails;

	public ProductDetails getProductDetails() {
		return productDetails;
	}
}
