/*
 * Immutable event saying coupons were taken off the basket, with the exception message given.
 */
package com.mimelin.yemeksepeti.app.event;

public class CouponsRemovedFromBasketEvent {

    private final String exceptionMessage;

    public CouponsRemovedFromBasketEvent(String exceptionMessage){
        this.exceptionMessage = exceptionMessage;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

}
