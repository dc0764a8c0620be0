package com.mimelin.yemeksepeti.standin;

/**
 * Part of the services' stand-in ({@link StandInServer}): the restaurant calls: status, main info, menu, product details, about, contact and feedback.
 */
class RestaurantCalls {

    private final StandInServer server;

    RestaurantCalls(StandInServer server) {
        this.server = server;
    }
}
