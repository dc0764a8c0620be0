/*
 * Immutable event carrying the text result of a successful basket validation.
 */
package com.mimelin.yemeksepeti.app.event;

public class ValidateBasketSuccessEvent {

    private final String result;

    public ValidateBasketSuccessEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
