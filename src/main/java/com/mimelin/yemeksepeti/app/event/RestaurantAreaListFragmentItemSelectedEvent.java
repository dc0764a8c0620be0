/*
 * Immutable event carrying the RestaurantArea picked from the restaurant area list.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.RestaurantArea;

public class RestaurantAreaListFragmentItemSelectedEvent {

    private final RestaurantArea area;

    public RestaurantAreaListFragmentItemSelectedEvent(RestaurantArea area) {
        this.area = area;
    }

    public RestaurantArea getArea() {
        return area;
    }
}
