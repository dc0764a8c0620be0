/*
 * Immutable event holding the result returned after rating a previous order, passed through as
 * given.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.RatePreviousOrderResult;

public class RateOrderSuccessEvent {

    private final RatePreviousOrderResult ratePreviousOrderResult;

    public RateOrderSuccessEvent(RatePreviousOrderResult ratePreviousOrderResult) {
        this.ratePreviousOrderResult = ratePreviousOrderResult;
    }

    public RatePreviousOrderResult getRatePreviousOrderResult() {
        return ratePreviousOrderResult;
    }
}
