/*
 * Holds the OrderDetailedHistory list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;

import java.util.Collections;
import java.util.List;

public class OrderDetailedHistoryResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<OrderDetailedHistory> orderDetailedHistories;

	public List<OrderDetailedHistory> getOrderDetailedHistories() {
		// Substitutes an immutable empty list for a null or missing ResultSet, so an empty history
		// and an absent one look the same to callers.
		return orderDetailedHistories == null ? Collections.<OrderDetailedHistory>emptyList() : orderDetailedHistories;
	}
}
