package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.StartChatResult;

public class StartChatResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private StartChatResult startChatResult;

	/**
	 * May be null if the reply had no "ResultSet".
	 */
	public StartChatResult getStartChatResult() {
		return startChatResult;
	}
}
