/*
 * Represents one selectable choice inside a product option, carrying its price surcharge,
 * selection state and a nested list of further items, so choices form a tree. Plain setters and
 * getters expose each field.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class ProductDetailsOptionItem {
    /**
     * Boxed Double so a missing price stays null; unboxing it into a double without a check throws
     * NullPointerException.
     */
    private Double additionalPrice;
    private String id;
    private String name;
    private String parentOptionId;
    private int rank;
    private boolean selected;
    private List<ProductDetailsOptionItem> subItems;

    public void setAdditionalPrice(Double additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentOptionId(String parentOptionId) {
        this.parentOptionId = parentOptionId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSubItems(List<ProductDetailsOptionItem> subItems) {
        this.subItems = subItems;
    }

    public Double getAdditionalPrice() {
        return additionalPrice;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParentOptionId() {
        return parentOptionId;
    }

    public int getRank() {
        return rank;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the immutable empty list for leaf items, letting recursive walks stop without a null
     * check.
     */
    public List<ProductDetailsOptionItem> getSubItems() {
        return subItems == null ? Collections.<ProductDetailsOptionItem>emptyList() : subItems;
    }
}
