/*
 * Immutable event for a step in the online credit card flow: the step kind and an extras Bundle.
 */
package com.mimelin.yemeksepeti.app.event;

import android.os.Bundle;

public class OnlineCreditCardAdvanceEvent {

    /**
     * Receivers switch on these three kinds; the extras Bundle is passed unchanged for each.
     */
    public enum AdvanceType {
        TRANSACTION_SUCCESS, COMPLETED, ABORT;
    }

    private final AdvanceType advanceType;
    private final Bundle extras;

    public OnlineCreditCardAdvanceEvent(AdvanceType advanceType, Bundle extras) {
        this.advanceType = advanceType;
        this.extras = extras;
    }

    public AdvanceType getAdvanceType() {
        return advanceType;
    }

    public Bundle getExtras() {
        return extras;
    }

}
