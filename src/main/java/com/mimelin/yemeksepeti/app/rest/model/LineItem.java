/*
 * One basket line: ids, product names and descriptions, an index and quantity as ints, and three
 * price values held as strings. Because prices stay strings, any arithmetic needs parsing by the
 * caller; nothing here converts or checks them.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class LineItem {

    private String discountedListPrice;
    private String extendedPrice;
    private int index;
    private String lineItemId;
    private String listPrice;
    private String productCatalogName;
    private String productDescription;
    private String productDisplayName;
    private String productId;
    private String productOptionsDescription;
    /**
     * quantity and index read 0 when never assigned.
     */
    private int quantity;

    public String getDiscountedListPrice() {
        return discountedListPrice;
    }

    public String getExtendedPrice() {
        return extendedPrice;
    }

    public int getIndex() {
        return index;
    }

    public String getLineItemId() {
        return lineItemId;
    }

    public String getListPrice() {
        return listPrice;
    }

    public String getProductCatalogName() {
        return productCatalogName;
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

    public String getProductOptionsDescription() {
        return productOptionsDescription;
    }

    public int getQuantity() {
        return quantity;
    }
}
