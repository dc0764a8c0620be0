/*
 * Holds one menu product as listed in a catalog, with names, prices as strings, image paths and
 * availability or promotion flags. All members are plain getters with no conversion, so absent
 * values read as null or false and callers get exactly the stored representation.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class Product {
    private String baseCatalogName;
    private String categoryDisplayName;
    private boolean closedByParent;
    private String description;
    private String displayName;
    private boolean doNotShowInJoker;
    /**
     * extendedPrice and listPrice are strings; parse them before comparing or adding.
     */
    private String extendedPrice;
    private boolean hasPromotion;
    private String imagePath;
    /**
     * isOpen is a boolean while productIsOpen is a separate String field; the two are independent
     * and neither getter consults the other.
     */
    private boolean isOpen;
    private boolean isSellAlone;
    /**
     * Several flag-like values, isTakeAwayOnly and showOnlyInThisApplication among them, are typed
     * as String, so callers get the raw text and must interpret it themselves.
     */
    private String isTakeAwayOnly;
    private String labelImageName;
    private String listPrice;
    private String productGroup;
    private String productId;
    private String productIsOpen;
    private boolean promotionComboProduct;
    private boolean promotionProduct;
    private String showOnlyInThisApplication;
    private boolean useOnlyInCombo;

    public String getBaseCatalogName() {
        return baseCatalogName;
    }

    public String getCategoryDisplayName() {
        return categoryDisplayName;
    }

    public boolean isClosedByParent() {
        return closedByParent;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDoNotShowInJoker() {
        return doNotShowInJoker;
    }

    public String getExtendedPrice() {
        return extendedPrice;
    }

    public boolean isHasPromotion() {
        return hasPromotion;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isSellAlone() {
        return isSellAlone;
    }

    public String getIsTakeAwayOnly() {
        return isTakeAwayOnly;
    }

    public String getLabelImageName() {
        return labelImageName;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIsOpen() {
        return productIsOpen;
    }

    public boolean isPromotionComboProduct() {
        return promotionComboProduct;
    }

    public boolean isPromotionProduct() {
        return promotionProduct;
    }

    public String getShowOnlyInThisApplication() {
        return showOnlyInThisApplication;
    }

    public boolean isUseOnlyInCombo() {
        return useOnlyInCombo;
    }

}
