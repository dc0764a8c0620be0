/*
 * Read-only rating summary for one restaurant. The three averages are text while totalPointCount
 * is a double, so averages need parsing before arithmetic and a missing count reads as 0.0.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantPoints {
    private String avgFlavour;
    private String avgServing;
    private String avgSpeed;
    private String catalogName;
    private String categoryName;
    private String restaurantDisplayName;
    /**
     * A double even though it is named as a count.
     */
    private double totalPointCount;

    public String getAvgFlavour() {
        return avgFlavour;
    }

    public String getAvgServing() {
        return avgServing;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public double getTotalPointCount() {
        return totalPointCount;
    }
}
