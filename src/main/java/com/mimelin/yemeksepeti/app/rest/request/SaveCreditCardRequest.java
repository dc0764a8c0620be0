/*
 * Carries a card name, number, and expiry month and year inside the ysRequest envelope, with no
 * range check on month or year.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class SaveCreditCardRequest extends ServiceRequest {

    public SaveCreditCardRequest(BaseRequestData ysRequest, String creditCardName, String creditCardNumber,
        int expireMonth, int expireYear) {
        super(ysRequest);
        this.cardName = creditCardName;
        this.cardNumber = creditCardNumber;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
    }

    /**
     * These fields lack SerializedName, so their keys follow Gson's naming policy.
     */
    private final String cardName;

    private final String cardNumber;

    private final int expireMonth;

    private final int expireYear;
}
