/*
 * Single-field holder whose name is only read here, never assigned.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantDiscount {
    private String name;

    public String getName() {
        return name;
    }
}
