/*
 * Groups three lists: authorization choices, payment choices and customer cards, the latter two as
 * key/value pairs. Each getter returns the stored list when present and an immutable empty list
 * when absent, so callers can iterate right away but must not add to what they get back.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class FastPayOtpResult {

    private List<FastPayAuthorizationChoice> availableAuthorizationChoices;
    private List<FastPayPaymentKeyValue> availablePaymentChoices;
    private List<FastPayPaymentKeyValue> customerCreditCards;

    public List<FastPayAuthorizationChoice> getAvailableAuthorizationChoices() {
        return availableAuthorizationChoices == null ? Collections.<FastPayAuthorizationChoice>emptyList() : availableAuthorizationChoices;
    }

    public List<FastPayPaymentKeyValue> getAvailablePaymentChoices() {
        return availablePaymentChoices == null ? Collections.<FastPayPaymentKeyValue>emptyList() : availablePaymentChoices;
    }

    public List<FastPayPaymentKeyValue> getCustomerCreditCards() {
        return customerCreditCards == null ? Collections.<FastPayPaymentKeyValue>emptyList() : customerCreditCards;
    }
}
