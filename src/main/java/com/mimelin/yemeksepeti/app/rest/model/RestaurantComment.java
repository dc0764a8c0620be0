/*
 * Read-only holder for one comment record with sixteen private fields, each exposed only through a
 * getter. Nothing in the class assigns them, so an instance holds Java defaults (null, 0) until
 * something fills the fields reflectively.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantComment {
    private String categoryName;
    private String comment;
    /**
     * The date is kept as raw text; no parsing or format check happens here.
     */
    private String commentDate;
    /**
     * Both like and disLike are strings rather than counts or flags, so numeric use needs parsing
     * by the caller.
     */
    private String disLike;
    /**
     * flavour, serving and speed are primitive ints, so an absent value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private int flavour;
    private String like;
    private String orderCommentId;
    private String orderPointId;
    private String restaurantCommentText;
    private String restaurantDisplayName;
    private int serving;
    private String siteComment;
    private int speed;
    private String status;
    private String trackingNumber;
    private String userName;

    public String getCategoryName() {
        return categoryName;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getDisLike() {
        return disLike;
    }

    public int getFlavour() {
        return flavour;
    }

    public String getLike() {
        return like;
    }

    public String getOrderCommentId() {
        return orderCommentId;
    }

    public String getOrderPointId() {
        return orderPointId;
    }

    public String getRestaurantCommentText() {
        return restaurantCommentText;
    }

    public String getRestaurantDisplayName() {
        return restaurantDisplayName;
    }

    public int getServing() {
        return serving;
    }

    public String getSiteComment() {
        return siteComment;
    }

    public int getSpeed() {
        return speed;
    }

    public String getStatus() {
        return status;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public String getUserName() {
        return userName;
    }
}
