/*
 * Checkout parameters for paying with a stored card, made by copying a base set of parameters and
 * adding the chosen card and its CVV.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SavedCreditCardCheckoutParameters extends CheckoutParameters {

    private final String selectedCreditCard;

    private final String cvv;

    public SavedCreditCardCheckoutParameters(CheckoutParameters parameters, String selectedCreditCard, String cvv) {

        // Java runs the superclass copy first; which base values carry over is decided by the
        // CheckoutParameters copy constructor.
        super(parameters);
        this.selectedCreditCard = selectedCreditCard;
        this.cvv = cvv;
    }
}
