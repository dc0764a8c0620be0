package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Branch of the chain; the category name identifies it, the catalog name is its city catalog.
 */
public class Branch {

    /**
     * The setters store values as given and nothing checks them, so null or empty names reach the
     * getters unchanged.
     */
    private String catalogName;
    private String categoryName;
    private String displayName;

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
