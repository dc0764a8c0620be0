/*
 * Immutable rating a user gives an order: a comment, three scores, the restaurant category and the
 * order's tracking number. All fields are final and set once in the constructor, and the class has
 * no getters.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class UserRating {

    private final String commentText;
    private final int newFlavour;
    private final int newServing;
    private final int newSpeed;
    private final String restaurantCategoryName;
    private final String trackingNumber;

    /**
     * Three int scores sit side by side in the order flavour, serving, speed, so swapping two of
     * them still compiles; no range check is made on any score.
     */
    public UserRating(String commentText, int newFlavour, int newServing, int newSpeed, String restaurantCategoryName, String trackingNumber) {

        this.commentText = commentText;
        this.newFlavour = newFlavour;
        this.newServing = newServing;
        this.newSpeed = newSpeed;
        this.restaurantCategoryName = restaurantCategoryName;
        this.trackingNumber = trackingNumber;
    }
}
