/*
 * Immutable event carrying a newly obtained basket id.
 */
package com.mimelin.yemeksepeti.app.event;

public class NewBasketIdAcquiredEvent {

    private final String basketId;

    public NewBasketIdAcquiredEvent(String basketId) {
        this.basketId = basketId;
    }

    public String getBasketId() {
        return basketId;
    }
}
