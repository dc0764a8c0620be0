/*
 * Carries two boolean flags and a list of CreditCard entries; getCreditCards swaps a missing list
 * for an immutable empty one, so callers can loop without a null check but cannot add to it.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class CustomerCreditCardsResult {

    private boolean askCVV;
    private boolean hasSavedCreditCard;
    private List<CreditCard> creditCards;

    public boolean isAskCVV() {
        return askCVV;
    }

    public boolean isHasSavedCreditCard() {
        return hasSavedCreditCard;
    }

    public List<CreditCard> getCreditCards() {
        return creditCards == null ? Collections.<CreditCard>emptyList() : creditCards;
    }
}
