/*
 * Holds the RetrofitError passed in at construction; because the field is final, it cannot be
 * replaced afterward.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import retrofit.RetrofitError;

public class RestResponseError<T> {

	private final RetrofitError error;

	public RestResponseError(RetrofitError error) {
		this.error = error;
	}

	public RetrofitError getError() {
		return error;
	}
}
