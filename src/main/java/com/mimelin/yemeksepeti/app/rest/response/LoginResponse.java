/*
 * Holds the logged-in User read from the Result key; getUser returns null if that key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.User;

public class LoginResponse extends AuthServicesResponse {

	@SerializedName("Result")
	private User user;

	public User getUser() {
		return user;
	}
}
