/*
 * Holds the FastFormFilterData object Gson reads from the ResultSet key; getFastFormFilterData
 * returns null when that key is missing or null.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.FastFormFilterData;

public class FastFormFilterDataResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private FastFormFilterData fastFormFilterData;

	public FastFormFilterData getFastFormFilterData() {
		return fastFormFilterData;
	}
}
