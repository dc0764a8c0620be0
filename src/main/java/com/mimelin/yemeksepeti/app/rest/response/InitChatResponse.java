/*
 * Holds the InitChatResult read from the ResultSet key; getInitChatResult returns null when the
 * response omits it.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.InitChatResult;

public class InitChatResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private InitChatResult initChatResult;

	public InitChatResult getInitChatResult() {
		return initChatResult;
	}
}
