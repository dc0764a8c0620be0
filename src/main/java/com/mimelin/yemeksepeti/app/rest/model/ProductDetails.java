/*
 * Describes one product for its detail view: identity, prices as strings, open state with a
 * message, a quantity and the configurable options a buyer can pick from. Getters return stored
 * values unchanged, except getOptions, which never returns null.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class ProductDetails {
    private boolean basketIsActive;
    private String defaultPrice;
    private String description;
    private String extendedPrice;
    private String id;
    private String imagePath;
    private String name;
    private List<ProductDetailsOption> options;
    private boolean productIsOpen;
    private String productOpenMessage;
    private int quantity;

    public boolean isBasketIsActive() {
        return basketIsActive;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getExtendedPrice() {
        return extendedPrice;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public boolean isProductIsOpen() {
        return productIsOpen;
    }

    public String getProductOpenMessage() {
        return productOpenMessage;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * An unset list becomes the immutable empty list, so adding to the result fails; a set list is
     * returned as the same instance.
     */
    public List<ProductDetailsOption> getOptions() {
        return options == null ? Collections.<ProductDetailsOption>emptyList() : options;
    }
}
