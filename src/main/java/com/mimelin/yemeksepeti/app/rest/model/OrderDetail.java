/*
 * Read-only view of one order's details: delivery and order timing, restaurant identity, payment,
 * money totals as strings, three integer scores and the list of line items. No code in this class
 * assigns the fields, so each getter returns what was set from outside or the Java default (null,
 * 0, false). Only getLineItems adds logic, turning an absent list into an empty one.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class OrderDetail {
    private String deliveryDate;
    private String deliveryTime;
    private boolean isFirstOrder;
    private boolean isFutureOrder;
    private int lineItemCount;
    private String note;
    private String orderAddressId;
    private String orderDate;
    private String orderGroupId;
    private String orderTime;
    private String paymentMethodName;
    private String restaurantCatalogName;
    private String restaurantCategoryName;
    private String restaurantDisplayName;
    private String restaurantSlug;
    /**
     * serving, flavour and speed are plain ints with no range enforced here; an absent value reads
     * as 0.
     */
    private int serving;
    private int flavour;
    private int speed;
    private boolean isJoker;

    /**
     * Monetary amounts are kept as strings, so callers must parse them before doing arithmetic.
     */
    private String shippingTotal;
    private String subTotal;
    private String total;
    private String trackingNumber;
    private String userCommentText;

    private List<LineItem> lineItems;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public boolean isFirstOrder() {
        return isFirstOrder;
    }

    public boolean isFutureOrder() {
        return isFutureOrder;
    }

    public int getLineItemCount() {
        return lineItemCount;
    }

    public String getNote() {
        return note;
    }

    public String getOrderAddressId() {
        return orderAddressId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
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

    public int getServing() {
        return serving;
    }

    public int getFlavour() {
        return flavour;
    }

    public int getSpeed() {
        return speed;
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

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getUserCommentText() {
        return userCommentText;
    }

    public boolean isJoker() {
        return isJoker;
    }

    /**
     * Returns the immutable shared empty list when none was set, so callers can loop without a
     * null check but must not add to it; a non-null list is returned as the same instance, so
     * edits to it change this object.
     */
    public List<LineItem> getLineItems() {
        return lineItems == null ? Collections.<LineItem>emptyList() : lineItems;
    }
}
