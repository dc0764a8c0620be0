/*
 * Carries the CustomerCreditCardsResult that Gson reads from the ResultSet key;
 * getCustomerCreditCardsResult returns null when that key is missing or null.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.CustomerCreditCardsResult;

public class CustomerCreditCardsResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private CustomerCreditCardsResult customerCreditCardsResult;

	public CustomerCreditCardsResult getCustomerCreditCardsResult() {
		return customerCreditCardsResult;
	}
}
