/*
 * Immutable request to show the user's comment for the given past order.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.OrderDetailedHistory;

public class ShowUserCommentEvent {

    private final OrderDetailedHistory order;

    public ShowUserCommentEvent(OrderDetailedHistory order) {
        this.order = order;
    }

    public OrderDetailedHistory getOrder() {
        return order;
    }
}
