/*
 * Carries the UserInfo object Gson reads from the ResultSet key; getUserInfo returns null if that
 * key was absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.UserInfo;

public final class CurrentUserInfoResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}
}
