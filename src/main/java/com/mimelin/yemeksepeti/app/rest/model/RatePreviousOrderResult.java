/*
 * Reports the outcome of rating an earlier order: the old and new values of three scores, the
 * comment, and identifying restaurant and tracking data, all read-only.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RatePreviousOrderResult {
    /**
     * Scores are doubles here, while OrderDetail keeps serving, flavour and speed as ints; convert
     * before comparing the two.
     */
    private double newFlavour;
    private double newServing;
    private double newSpeed;
    private double oldFlavour;
    private double oldServing;
    private double oldSpeed;
    private String commentText;
    private String restaurantDisplayName;
    private String trackingNumber;

    public String getCommentText() {
        return commentText;
    }

    public double getNewFlavour() {
        return newFlavour;
    }

    public double getNewServing() {
        return newServing;
    }

    public double getNewSpeed() {
        return newSpeed;
    }

    public double getOldFlavour() {
        return oldFlavour;
    }

    public double getOldServing() {
        return oldServing;
    }

    public double getOldSpeed() {
        return oldSpeed;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
