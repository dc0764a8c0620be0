/*
 * Holds the AnonymousUser read from the Result key; the field is package-private, so code in the
 * same package can also read it directly.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.AnonymousUser;

public class LoginAnonymousResponse extends AuthServicesResponse {

	@SerializedName("Result")
	AnonymousUser anonymousUser;

	public AnonymousUser getAnonymousUser() {
		return anonymousUser;
	}
}
