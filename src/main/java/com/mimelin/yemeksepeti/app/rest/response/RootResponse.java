/*
 * Unwraps the outer JSON object, whose one mapped key d holds a RestResponse of T.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class RootResponse<T> {

	@SerializedName("d")
	private RestResponse<T> restResponse;

	public RestResponse<T> getRestResponse() {
		return restResponse;
	}

}
