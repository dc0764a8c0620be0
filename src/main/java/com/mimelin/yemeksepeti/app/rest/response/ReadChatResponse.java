/*
 * Holds the ReadChatItem list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.ReadChatItem;

import java.util.Collections;
import java.util.List;

public class ReadChatResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<ReadChatItem> readChatItems;

	public List<ReadChatItem> getReadChatItems() {
		// A null or missing ResultSet becomes an immutable empty list, and adding to that fallback
		// throws UnsupportedOperationException.
		return readChatItems == null ? Collections.<ReadChatItem>emptyList() : readChatItems;
	}
}
