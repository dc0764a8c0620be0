/*
 * Read-only menu entry with display text, an open flag, a price and its products; only getProducts
 * has logic, returning an immutable empty list when products is null and the stored list
 * otherwise.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class RestaurantMenu {
    private String categoryDisplayName;
    private String description;
    private String displayName;
    /**
     * isOpen is a String, not a boolean, so callers compare its text instead of testing a flag.
     */
    private String isOpen;
    private boolean isTopSoldMenu;
    private int oid;
    /**
     * Price is a double, so it carries binary rounding; an absent price reads as 0.0.
     */
    private double price;
    private List<Product> products;

    public String getCategoryDisplayName() {
        return categoryDisplayName;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public boolean isTopSoldMenu() {
        return isTopSoldMenu;
    }

    public int getOid() {
        return oid;
    }

    public double getPrice() {
        return price;
    }

    public List<Product> getProducts() {
        return products == null ? Collections.<Product>emptyList() : products;
    }
}
