/*
 * Reads FacebookUserInfo from the Result key, not from ResultSet as the WebServicesResponse types
 * do; the getter returns null if the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.FacebookUserInfo;

public class FacebookUserInfoResponse extends AuthServicesResponse {

	@SerializedName("Result")
	private FacebookUserInfo facebookUserInfo;

	public FacebookUserInfo getFacebookUserInfo() {
		return facebookUserInfo;
	}
}
