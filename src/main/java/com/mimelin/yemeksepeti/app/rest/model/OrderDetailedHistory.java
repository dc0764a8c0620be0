/*
 * Wraps one past order for history display: summary fields such as status, total and delivery fee,
 * together with a nested OrderDetail and RestaurantPoints. Getters only return stored values;
 * unlike OrderDetail's list getter, none of them substitutes a default, so getOrderDetail and
 * getRestaurantPoints can return null.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class OrderDetailedHistory {
    private String deliveryFee;
    private String description;
    private boolean isRateable;
    private OrderDetail orderDetail;
    private String ratingStatus;
    private boolean repeatable;
    private String restaurantDisplayName;
    private String restaurantImagePath;
    private RestaurantPoints restaurantPoints;
    private String status;
    /**
     * total and restaurantDisplayName also exist on OrderDetail; the two copies are held
     * separately and nothing here keeps them equal.
     */
    private String total;

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getDescription() {
        return description;
    }

    public boolean isRateable() {
        return isRateable;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public String getRatingStatus() {
        return ratingStatus;
    }

    public boolean isRepeatable() {
        return repeatable;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public String getRestaurantImagePath() {
        return restaurantImagePath;
    }

    public RestaurantPoints getRestaurantPoints() {
        return restaurantPoints;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal() {
        return total;
    }

}
