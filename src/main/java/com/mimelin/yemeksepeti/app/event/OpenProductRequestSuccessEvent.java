/*
 * Immutable event naming the temporary basket id whose open-product request succeeded.
 */
package com.mimelin.yemeksepeti.app.event;

public class OpenProductRequestSuccessEvent {

    private final String tempBasketId;

    public OpenProductRequestSuccessEvent(String tempBasketId) {
        this.tempBasketId = tempBasketId;
    }

    public String getTempBasketId() {
        return tempBasketId;
    }
}
