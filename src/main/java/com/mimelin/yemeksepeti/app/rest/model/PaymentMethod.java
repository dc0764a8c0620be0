package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Payment method a restaurant accepts. isOCC marks online credit card payment and isFastPay the
 * fast-pay wallet; both are online methods.
 */
public class PaymentMethod {

    private String paymentMethodId;
    private String paymentMethodName;
    /**
     * Both flags default to false, so a reply without them reads as a method that is neither
     * online kind.
     */
    private boolean isOCC;
    private boolean isFastPay;

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public boolean isOCC() {
        return isOCC;
    }

    public boolean isFastPay() {
        return isFastPay;
    }
}
