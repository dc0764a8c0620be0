/*
 * Immutable event carrying the temporary basket id whose add-product request failed.
 */
package com.mimelin.yemeksepeti.app.event;

public class AddProductRequestFailureEvent {

    private final String tempBasketId;

    public AddProductRequestFailureEvent(String tempBasketId) {
        this.tempBasketId = tempBasketId;
    }

    public String getTempBasketId() {
        return tempBasketId;
    }
}
