/*
 * Holds the PaymentMethod list read from the ResultSet key.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.PaymentMethod;

import java.util.Collections;
import java.util.List;

public class RestaurantPaymentMethodsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private List<PaymentMethod> paymentMethods;

	public List<PaymentMethod> getPaymentMethods() {
		// A null or missing ResultSet becomes an immutable empty list, so callers can iterate the
		// methods without a null check.
		return paymentMethods == null ? Collections.<PaymentMethod>emptyList() : paymentMethods;
	}
}
