/*
 * Holds one int, read-only; it stays 0 unless filled reflectively.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantSearchRefinerCount {
    private int value;

    public int getValue() {
        return value;
    }
}
