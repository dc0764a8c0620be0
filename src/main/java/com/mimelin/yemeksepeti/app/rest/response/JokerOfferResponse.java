/*
 * Maps an offer payload by plain field names, without a ResultSet key or a base response class,
 * and guards only the item list against null.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.mimelin.yemeksepeti.app.rest.model.JokerOfferItem;

import java.util.Collections;
import java.util.List;

public class JokerOfferResponse {

	private boolean isValid;
	private String message;
	private int offerId;
	private long remainingDuration;
	private List<JokerOfferItem> offerItems;

	public boolean isValid() {
		return isValid;
	}

	public String getMessage() {
		return message;
	}

	public int getOfferId() {
		return offerId;
	}

	public long getRemainingDuration() {
		return remainingDuration;
	}

	public List<JokerOfferItem> getOfferItems() {
		// An absent offerItems yields an immutable empty list, while the other getters return Java
		// defaults (false, null, 0) when their key is missing.
		return offerItems == null ? Collections.<JokerOfferItem>emptyList() : offerItems;
	}

}
