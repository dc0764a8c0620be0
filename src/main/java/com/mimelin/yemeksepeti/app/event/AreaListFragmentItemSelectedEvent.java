/*
 * Immutable event carrying the Area a user picked from the area list.
 */
package com.mimelin.yemeksepeti.app.event;

import com.mimelin.yemeksepeti.app.rest.model.Area;

public class AreaListFragmentItemSelectedEvent {

    private final Area area;

    public AreaListFragmentItemSelectedEvent(Area area) {
        this.area = area;
    }

    public Area getArea() {
        return area;
    }
}
