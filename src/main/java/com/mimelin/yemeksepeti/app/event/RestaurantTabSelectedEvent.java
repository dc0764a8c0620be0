/*
 * Immutable event holding the index of the picked restaurant tab, unchecked.
 */
package com.mimelin.yemeksepeti.app.event;

public class RestaurantTabSelectedEvent  {

    private final int tabIndex;

    public RestaurantTabSelectedEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }

}
