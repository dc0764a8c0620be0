/*
 * Models one configurable option group of a product, holding limits on how many ingredients may be
 * chosen, a type and a list of choosable items. It has both setters and getters, so instances can
 * be filled by JSON mapping or built in code. The option type is stored as raw text and turned
 * into the nested enum only when read, and the item list is never handed out as null.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ProductDetailsOption {
    private String id;
    /**
     * Gson reads the JSON key IsHideableIngredient into this field, whose Java name differs.
     */
    @SerializedName("IsHideableIngredient")
    private boolean isItemsHidden;
    private int maxIngredient;
    private int minIngredient;
    private String name;
    private String parentId;
    private boolean post;
    private int rank;
    private String optionType;
    private List<ProductDetailsOptionItem> items;

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<ProductDetailsOptionItem> items) {
        this.items = items;
    }

    public void setItemsHidden(boolean isItemsHidden) {
        this.isItemsHidden = isItemsHidden;
    }

    public void setMaxIngredient(int maxIngredient) {
        this.maxIngredient = maxIngredient;
    }

    public void setMinIngredient(int minIngredient) {
        this.minIngredient = minIngredient;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public boolean isItemsHidden() {
        return isItemsHidden;
    }

    public int getMaxIngredient() {
        return maxIngredient;
    }

    public int getMinIngredient() {
        return minIngredient;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isPost() {
        return post;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Looks up the enum on each call; an unknown or missing text gives null rather than an error,
     * so callers must handle null.
     */
    public ProductDetailOptionType getOptionType() {
        return ProductDetailOptionType.fromValue(optionType);
    }

    public List<ProductDetailsOptionItem> getItems() {
        return items == null ? Collections.<ProductDetailsOptionItem>emptyList() : items;
    }

    public enum ProductDetailOptionType {
        PRODUCT("Product"), EXCLUDE("Exclude"), CHECKBOX("CheckBox"), SELECT("Select");

        private final String value;

        ProductDetailOptionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching is exact and case-sensitive: "CheckBox" gives CHECKBOX, but "checkbox" or null
         * gives null, since equals on a non-null value with a null argument returns false.
         */
        public static ProductDetailOptionType fromValue(String value) {
            for (ProductDetailOptionType type : ProductDetailOptionType.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
