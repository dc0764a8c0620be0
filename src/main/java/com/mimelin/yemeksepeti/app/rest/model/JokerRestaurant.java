/*
 * Read-only restaurant details for an offer: catalog, category and display names, three int scores
 * and three URL strings, all keeping Java defaults until filled from outside the class.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class JokerRestaurant {

    private String catalogName;
    private String categoryName;
    private String displayName;
    private int flavour;
    private int serving;
    private int speed;
    private String jokerImageUrl;
    private String restaurantLogoUrl;
    private String restaurantUrl;

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getFlavour() {
        return flavour;
    }

    public int getServing() {
        return serving;
    }

    public int getSpeed() {
        return speed;
    }

    public String getJokerImageUrl() {
        return jokerImageUrl;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public String getRestaurantUrl() {
        return restaurantUrl;
    }
}
