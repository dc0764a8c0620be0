/*
 * Mutable pair of group id and payment method name with setters, so instances can be filled in
 * code as well as read; both are null until set.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class FastPaymentMethod {

    private String groupId;
    private String paymentMethodName;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }
}
