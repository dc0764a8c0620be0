/*
 * One past order as shown to support: tracking number, order group id, restaurant names,
 * description, user name, delivery date and total. Unlike most models here it has public setters
 * as well as getters, so instances can be built field by field in code as well as read. The
 * setters store whatever they get, including null, with no checks.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class SupportOrderHistory {

    private String description;

    private String orderGroupId;

    private String restaurantCatalogName;

    private String restaurantCategoryName;

    private String restaurantDisplayName;

    /**
     * A double, so amounts are binary floating point; for example 0.1 + 0.2 gives
     * 0.30000000000000004, which matters if totals are added or compared exactly.
     */
    private double total;

    private String trackingNumber;

    private String userName;

    /**
     * Kept as the raw string it was given; no date parsing or format check happens here.
     */
    private String deliveryDate;

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public void setRestaurantCatalogName(String restaurantCatalogName) {
        this.restaurantCatalogName = restaurantCatalogName;
    }

    public void setRestaurantCategoryName(String restaurantCategoryName) {
        this.restaurantCategoryName = restaurantCategoryName;
    }

    public void setRestaurantDisplayName(String restaurantDisplayName) {
        this.restaurantDisplayName = restaurantDisplayName;
    }

    /**
     * Any value is accepted, including negative numbers, NaN and infinity.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The explicit no-argument constructor lets the object be created empty and filled in through
     * the setters.
     */
    public SupportOrderHistory() {
    }

    public String getDeliveryDate() {

        return deliveryDate;
    }

    public String getDescription() {

        return description;
    }

    public String getOrderGroupId() {

        return orderGroupId;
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

    public double getTotal() {

        return total;
    }

    public String getTrackingNumber() {

        return trackingNumber;
    }

    public String getUserName() {

        return userName;
    }
}
