/*
 * Read-only set of counts returned with search results: two lists of per-item counts and three int
 * totals. Both list getters return an immutable empty list when the field is null and the stored
 * list otherwise.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class RestaurantSearchRefiner {
    private List<RestaurantSearchRefinerCount> areasCount;
    private List<RestaurantSearchRefinerCount> cuisinesCount;
    /**
     * The three totals are ints and read as 0 when absent.
     */
    private int hasDvdPromotionCount;
    private int hasPromotionCount;
    private int openRestaurantCount;

    public int getHasDvdPromotionCount() {
        return hasDvdPromotionCount;
    }

    public int getHasPromotionCount() {
        return hasPromotionCount;
    }

    public int getOpenRestaurantCount() {
        return openRestaurantCount;
    }

    public List<RestaurantSearchRefinerCount> getAreasCount() {
        return areasCount == null ? Collections.<RestaurantSearchRefinerCount>emptyList() : areasCount;
    }

    public List<RestaurantSearchRefinerCount> getCuisinesCount() {
        // Same null guard as getAreasCount, written as an if; the non-null branch returns the
        // stored list, not a copy.
        if(cuisinesCount == null) {
            return Collections.<RestaurantSearchRefinerCount>emptyList();
        }
        return cuisinesCount;
    }
}
