/*
 * Holds the OrderDetail read from the ResultSet key; getOrderDetail returns null if the key is
 * missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.OrderDetail;

public class OrderDetailResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private OrderDetail orderDetail;

	public OrderDetail getOrderDetail() {
		return orderDetail;
	}
}
