package com.mimelin.yemeksepeti.app.rest.model;

/**
 * Delivery area listed in RestaurantMainInfo; the same data as the RestaurantArea of the delivery
 * areas reply.
 */
public class DeliveryArea extends RestaurantArea {
}
