/*
 * Immutable event for a changed basket line quantity: the item's position and the new quantity,
 * kept as text.
 */
package com.mimelin.yemeksepeti.app.event;

public class BasketItemQuantityChangedEvent {

    private final int itemIndex;
    /**
     * Stored as the string given, so any parsing or range check is left to the receiver.
     */
    private final String quantity;

    public BasketItemQuantityChangedEvent(int itemIndex, String quantity) {
        this.itemIndex = itemIndex;
        this.quantity = quantity;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getQuantity() {
        return quantity;
    }
}
