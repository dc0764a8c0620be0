/*
 * Top-level reply whose d key holds a BaseRestResponse subtype T, with exception and message
 * fields alongside it at the same level.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class TypedRootResponse<T extends BaseRestResponse> {

	@SerializedName("d")
	private T restResponse;
	private String exceptionDetail;
	private String exceptionType;
	private String message;

	public T getRestResponse() {
		return restResponse;
	}

	public String getExceptionDetail() {
		return exceptionDetail;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public String getMessage() {
		return message;
	}
}
