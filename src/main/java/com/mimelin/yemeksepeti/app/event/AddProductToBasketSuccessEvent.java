/*
 * Immutable event naming the temporary basket id for which adding a product succeeded.
 */
package com.mimelin.yemeksepeti.app.event;

public class AddProductToBasketSuccessEvent {

    private final String tempBasketId;

    public AddProductToBasketSuccessEvent(String tempBasketId) {
        this.tempBasketId = tempBasketId;
    }

    public String getTempBasketId() {
        return tempBasketId;
    }

}
