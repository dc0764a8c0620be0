/*
 * Holds the RatePreviousOrderResult that Gson reads from the ResultSet key;
 * getRatePreviousOrderResult returns null if the response carries no such key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.RatePreviousOrderResult;

public class RatePreviousOrderResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private RatePreviousOrderResult ratePreviousOrderResult;

	public RatePreviousOrderResult getRatePreviousOrderResult() {
		return ratePreviousOrderResult;
	}
}
