/*
 * Immutable request to repeat the given past order, holding the order history entry.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;

public class RepeatOrderRequestEvent {

    private final OrderDetailedHistory order;

    public RepeatOrderRequestEvent(OrderDetailedHistory order) {
        this.order = order;
    }

    public OrderDetailedHistory getOrder() {
        return order;
    }
}
