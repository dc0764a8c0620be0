/*
 * Immutable outcome of a coupon attempt: a type name, a success flag and an error message, all
 * fixed at construction and passed through unchecked.
 */
package com.mimelin.yemeksepeti.app.event;

public class ApplyCouponResultEvent {

    private final String typeName;
    private final boolean success;
    private final String errorMessage;

    public ApplyCouponResultEvent(String typeName, boolean success, String errorMessage) {
        this.typeName = typeName;
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

}
