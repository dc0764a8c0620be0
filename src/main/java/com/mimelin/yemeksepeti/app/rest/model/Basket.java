/*
 * Snapshot of a shopping basket: identifiers, restaurant details, delivery and minimum-amount
 * flags, totals held as strings, joker mode state, and the lists of line items and promo codes.
 * Only basketId and isEmpty can be changed through setters; everything else is read through
 * getters. The two list getters never return null and give an empty list when the field is unset.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class Basket {
    /**
     * Amounts here are Strings, not numbers, so this class does no arithmetic on them.
     */
    private String actualTotal;
    private String auxId;
    private String basketId;
    private boolean isEmpty;
    private boolean doesRestaurantDeliversArea;
    private boolean isMinimumAmountSatisfied;
    /**
     * Stored on its own; getLineItemCount returns this field, not the size of lineItems.
     */
    private int lineItemCount;
    private String listPriceTotal;
    private String requiredAmountForDelivery;
    private String restaurantCatalogName;
    private String restaurantCategoryName;
    private String restaurantDisplayName;
    private String restaurantImagePath;
    private String restaurantSlug;
    private String shippingDefault;
    private String shippingTotal;
    private String subTotal;
    private String total;
    private boolean isJokerMode;
    private long remainingJokerDuration;
    private boolean jokerAppliedToBasket;

    private List<LineItem> lineItems;
    private List<PromoCode> promoCodes;

    public String getActualTotal() {
        return actualTotal;
    }

    public String getAuxId() {
        return auxId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public String getBasketId() {
        return basketId;
    }

    /**
     * Changes only this flag; lineItems and lineItemCount keep their values.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isDoesRestaurantDeliversArea() {
        return doesRestaurantDeliversArea;
    }

    public boolean isMinimumAmountSatisfied() {
        return isMinimumAmountSatisfied;
    }

    public int getLineItemCount() {
        return lineItemCount;
    }

    public String getListPriceTotal() {
        return listPriceTotal;
    }

    public String getRequiredAmountForDelivery() {
        return requiredAmountForDelivery;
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

    public String getRestaurantImagePath() {
        return restaurantImagePath;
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

    public boolean isJokerMode() {
        return isJokerMode;
    }

    public long getRemainingJokerDuration() {
        return remainingJokerDuration;
    }

    public boolean isJokerAppliedToBasket() {
        return jokerAppliedToBasket;
    }

    /**
     * A null field yields the shared immutable empty list, so adding to the result throws in that
     * case. A non-null field is returned itself, so changes made through it reach this basket.
     */
    public List<LineItem> getLineItems() {
        return lineItems == null ? Collections.<LineItem>emptyList() : lineItems;
    }

    /**
     * Uses the same null handling as getLineItems.
     */
    public List<PromoCode> getPromoCodes() {
        return promoCodes == null ? Collections.<PromoCode>emptyList() : promoCodes;
    }
}
