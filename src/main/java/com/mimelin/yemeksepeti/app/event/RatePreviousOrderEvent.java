/*
 * Immutable request to rate the given past order, holding the order history entry.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;

public class RatePreviousOrderEvent {

    private final OrderDetailedHistory order;

    public RatePreviousOrderEvent(OrderDetailedHistory order) {
        this.order = order;
    }

    public OrderDetailedHistory getOrder() {
        return order;
    }
}
