/*
 * Pairs a payment method id with whether it is currently selected for a promotion code.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class PromoCodePaymentMethod {
    private String paymentMethodId;
    private boolean isSelected;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
