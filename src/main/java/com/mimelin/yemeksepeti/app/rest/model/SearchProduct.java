/*
 * Read-only record for one product hit in a search, carrying both product fields and its
 * restaurant's fields (name, slug, category, description, scores). Prices come in as strings, not
 * numbers, so callers must parse them before doing any arithmetic or comparison.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SearchProduct {

    /**
     * Flavour, speed and serving are plain ints, so a value never set reads as 0, which looks the
     * same as a real zero score.
     */
    private int flavour;
    private String primaryParentCategory;
    private String productDisplayName;
    private String catalogName;
    private String minimumPrice;
    private String productDescription;
    private String restaurantDescription;
    private String price;
    private int speed;
    private String restaurantCategoryName;
    private String restaurantDisplayName;
    private String restaurantSlug;
    private String productId;
    /**
     * One string, not a list, so any splitting into separate channels is left to the caller.
     */
    private String dontShowOnTheseChannels;
    private int serving;

    public String getCatalogName() {

        return catalogName;
    }

    public String getDontShowOnTheseChannels() {

        return dontShowOnTheseChannels;
    }

    public int getFlavour() {

        return flavour;
    }

    public String getMinimumPrice() {

        // Returned exactly as stored, with no parsing or currency handling.
        return minimumPrice;
    }

    public String getPrice() {

        return price;
    }

    public String getPrimaryParentCategory() {

        return primaryParentCategory;
    }

    public String getProductDescription() {

        return productDescription;
    }

    public String getProductDisplayName() {

        return productDisplayName;
    }

    public String getProductId() {

        return productId;
    }

    public String getRestaurantCategoryName() {

        return restaurantCategoryName;
    }

    public String getRestaurantDescription() {

        return restaurantDescription;
    }

    public String getRestaurantDisplayName() {

        return restaurantDisplayName;
    }

    public String getRestaurantSlug() {

        return restaurantSlug;
    }

    public int getServing() {

        return serving;
    }

    public int getSpeed() {

        return speed;
    }
}
