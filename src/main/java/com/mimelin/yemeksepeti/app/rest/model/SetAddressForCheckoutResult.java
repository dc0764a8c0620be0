/*
 * Basket state returned after a delivery address is set for checkout: basket id, restaurant names,
 * money totals and the line items. All money values are kept as strings, and the item count is
 * stored apart from the list itself.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class SetAddressForCheckoutResult {

    private String basketId;

    /**
     * Stored on its own and not derived from lineItems, so nothing here keeps it equal to
     * getLineItems().size().
     */
    private int lineItemCount;

    private String restaurantCatalogName;

    private String restaurantCategoryName;

    private String restaurantDisplayName;

    private String restaurantSlug;

    private String shippingDefault;

    private String shippingTotal;

    private String subTotal;

    /**
     * Like subTotal and the shipping values, the total is a raw string; no sum is checked against
     * the line items.
     */
    private String total;

    private List<LineItem> lineItems;

    public SetAddressForCheckoutResult() {
    }

    public String getBasketId() {

        return basketId;
    }

    public int getLineItemCount() {

        return lineItemCount;
    }

    public String getRestaurantCatalogName() {

        return restaurantCatalogName;
    }

    public String getRestaurantCategoryName() {

        return restaurantCategoryName;
    }

    public String getRestaurantDisplayName() {

        return restaurantDisplayName;
    }

    public String getRestaurantSlug() {

        return restaurantSlug;
    }

    public String getShippingDefault() {

        return shippingDefault;
    }

    public String getShippingTotal() {

        return shippingTotal;
    }

    public String getSubTotal() {

        return subTotal;
    }

    public String getTotal() {

        return total;
    }

    public List<LineItem> getLineItems() {

        // A null list is swapped for an immutable empty one; otherwise the stored list itself is
        // returned, so changes to it show through here.
        return lineItems == null ? Collections.emptyList() : lineItems;
    }
}
