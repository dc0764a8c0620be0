/*
 * Immutable event naming the basket id whose checkout address was set.
 */
package com.mimelin.yemeksepeti.app.event;

public class SetAddressForCheckoutSuccessEvent {

    private final String basketId;

    public SetAddressForCheckoutSuccessEvent(String basketId) {
        this.basketId = basketId;
    }

    public String getBasketId() {
        return basketId;
    }

}
