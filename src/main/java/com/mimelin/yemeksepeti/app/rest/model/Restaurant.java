/*
 * Flat record of one restaurant: naming and category data, contact details, delivery timing,
 * order-limit settings, status text and three ratings. Every member is a getter that returns its
 * field unchanged; nothing in the class assigns fields, so unset strings read as null, numbers as
 * 0 and flags as false. No getter derives or checks a value, so consistency between related fields
 * rests with whoever fills them.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class Restaurant {
    private String addressText;
    private String baseRestaurantCategoryName;
    private String catalogName;
    private String categoryName;
    /**
     * defaultDeliveryTime and deliveryTime are separate ints; neither getter falls back to the
     * other when one is 0.
     */
    private int defaultDeliveryTime;
    private String definitionName;
    private int deliveryTime;
    private String displayName;
    /**
     * Each rating exists twice, as an int and as a String (flavour and flavourString, serving and
     * servingString, speed and speedString); nothing here keeps each pair in step.
     */
    private int flavour;
    private String flavourString;
    private String imagePath;
    /**
     * Despite its prefix, isCuisine is a String, returned raw by getIsCuisine.
     */
    private String isCuisine;
    private boolean isFreeZoneRestaurant;
    private boolean isOpen;
    /**
     * The long-term order settings mix an int quota, a String status and an int time limit; no
     * units or ranges are enforced.
     */
    private int longTermOrderQuota;
    private String longTermOrderStatus;
    private int longTermOrderTimeLimit;
    private String primaryParentCategory;
    private String restaurantArea;
    /**
     * Two separate e-mail fields are kept rather than a list, so callers must check each one for
     * null.
     */
    private String restaurantEmail1;
    private String restaurantEmail2;
    private String restaurantFax;
    /**
     * restaurantOid and restaurantParentOid are ints that read as 0 when absent, so 0 cannot be
     * told apart from a missing id.
     */
    private int restaurantOid;
    private String restaurantOrderSendingType;
    private int restaurantParentOid;
    private String restaurantPromotionImagePath;
    private String restaurantSubState;
    private String restaurantSubStateNote;
    private String restaurantTelephone;
    private String seoText;
    private int serving;
    private String servingString;
    private String slug;
    private int speed;
    private String speedString;
    private boolean supportsDelivery;

    public String getAddressText() {
        return addressText;
    }

    public String getBaseRestaurantCategoryName() {
        return baseRestaurantCategoryName;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDefaultDeliveryTime() {
        return defaultDeliveryTime;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public int getDeliveryTime() {
        return deliveryTime;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getFlavour() {
        return flavour;
    }

    public String getFlavourString() {
        return flavourString;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIsCuisine() {
        return isCuisine;
    }

    public boolean isFreeZoneRestaurant() {
        return isFreeZoneRestaurant;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getLongTermOrderQuota() {
        return longTermOrderQuota;
    }

    public String getLongTermOrderStatus() {
        return longTermOrderStatus;
    }

    public int getLongTermOrderTimeLimit() {
        return longTermOrderTimeLimit;
    }

    public String getPrimaryParentCategory() {
        return primaryParentCategory;
    }

    public String getRestaurantArea() {
        return restaurantArea;
    }

    public String getRestaurantEmail1() {
        return restaurantEmail1;
    }

    public String getRestaurantEmail2() {
        return restaurantEmail2;
    }

    public String getRestaurantFax() {
        return restaurantFax;
    }

    public int getRestaurantOid() {
        return restaurantOid;
    }

    public String getRestaurantOrderSendingType() {
        return restaurantOrderSendingType;
    }

    public int getRestaurantParentOid() {
        return restaurantParentOid;
    }

    public String getRestaurantPromotionImagePath() {
        return restaurantPromotionImagePath;
    }

    public String getRestaurantSubState() {
        return restaurantSubState;
    }

    public String getRestaurantSubStateNote() {
        return restaurantSubStateNote;
    }

    public String getRestaurantTelephone() {
        return restaurantTelephone;
    }

    public String getSeoText() {
        return seoText;
    }

    public int getServing() {
        return serving;
    }

    public String getServingString() {
        return servingString;
    }

    public String getSlug() {
        return slug;
    }

    public int getSpeed() {
        return speed;
    }

    public String getSpeedString() {
        return speedString;
    }

    public boolean isSupportsDelivery() {
        return supportsDelivery;
    }
}
