package com.mimelin.yemeksepeti.standin;

/**
 * Part of the services' stand-in ({@link StandInServer}): the basket, coupon, address, note, checkout, payment and order-history calls.
 */
public class OrderCalls {

    private final StandInServer server;

    OrderCalls(StandInServer server) {
        this.server = server;
    }
}
