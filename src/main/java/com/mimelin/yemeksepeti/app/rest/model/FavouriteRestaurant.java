/*
 * Read-only view of a favourite restaurant: display strings and image URLs, open and promotion
 * flags, three int scores and a promotions list. Nothing here assigns the fields, so strings read
 * null, flags false and ints 0 until filled from outside.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class FavouriteRestaurant {

    private String cuisineImageUrl;
    private String cuisineName;
    private String favoriteRestaurantId;
    private int flavour;
    private boolean hasDvdPromotion;
    private boolean isOpen;
    private String logoUrl;
    private String restaurantCategoryName;
    private String restaurantDisplayName;
    private int serving;
    private int speed;
    /**
     * getPromotions replaces null with an immutable empty list but returns a non-null list itself,
     * so changes made through the result reach this object.
     */
    private List<RestaurantPromotion> promotions;

    public String getCuisineImageUrl() {
        return cuisineImageUrl;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public String getFavoriteRestaurantId() {
        return favoriteRestaurantId;
    }

    public int getFlavour() {
        return flavour;
    }

    public boolean isHasDvdPromotion() {
        return hasDvdPromotion;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getRestaurantCategoryName() {
        return restaurantCategoryName;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public int getServing() {
        return serving;
    }

    public int getSpeed() {
        return speed;
    }

    public List<RestaurantPromotion> getPromotions() {
        return promotions == null ? Collections.<RestaurantPromotion>emptyList() : promotions;
    }
}
