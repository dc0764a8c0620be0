/*
 * Read-only search result row for one restaurant. Scalar getters return fields as stored, and the
 * six list getters replace null with an immutable empty list and otherwise return the stored list
 * itself; getRefiners has no such guard. Several numbers sit beside a text field of similar name,
 * such as flavour and flavourText or minimumDeliveryPrice and minimumDeliveryPriceText, and
 * nothing here derives one from the other, so the pair can disagree.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class RestaurantSearchResponseItem {
    private List<String> allPromotionImageList;
    private String areaName;
    /**
     * The score appears twice, as text here and as a double in avgRestaurantScorePoint; the class
     * keeps both and does not reconcile them.
     */
    private String avgRestaurantScore;
    private double avgRestaurantScorePoint;
    private String catalogName;
    private String categoryName;
    private boolean closedByParent;
    /**
     * Kept as raw text; no date parsing happens here.
     */
    private String createdDate;
    private List<String> cuisineImageList;
    private List<String> cuisineNameList;
    private double deliveryFee;
    private int deliveryTime;
    private String displayName;
    private int flavour;
    private String flavourText;
    private boolean hasCampusDiscount;
    private boolean hasDVDPromotion;
    private String imageLabel;
    private List<String> imageLabelList;
    private String imagePath;
    private String imagePathSmall;
    private boolean isFreezoneRestaurant;
    private boolean isNew;
    /**
     * isOpen, isOpenAllDay and isRestaurantOpen are separate flags, each false when absent;
     * nothing here combines them.
     */
    private boolean isOpen;
    private boolean isOpenAllDay;
    private boolean isRestaurantOpen;
    private String mainCuisineId;
    private String mainCuisineLabelName;
    private String mainCuisineName;
    /**
     * A double here, while RestaurantSearchRequest keeps its minimumDeliveryPrice filter as an
     * int.
     */
    private double minimumDeliveryPrice;
    private String minimumDeliveryPriceText;
    private int oid;
    /**
     * An int that reads as 0 when absent, the same default as openRestaurantCount in
     * RestaurantSearchRefiner.
     */
    private int openRestaurantCount;
    private List<String> paymentMethodsList;
    private String paymentMethodsText;
    private String primaryParentCategory;
    private List<RestaurantPromotion> promotionInfo;
    private String promotionInfoForFOC;
    private String promotionInfoForPopup;
    /**
     * A nested object rather than a list, and its getter has no null guard, so callers must check
     * getRefiners() for null.
     */
    private RestaurantSearchRefiner refiners;
    private String restaurantSubState;
    private String restaurantSubStateText;
    private String seoUrl;
    private int serving;
    private String servingText;
    private String slug;
    private int speed;
    private String speedText;
    private String workHoursText;

    public String getAreaName() {
        return areaName;
    }

    public String getAvgRestaurantScore() {
        return avgRestaurantScore;
    }

    public double getAvgRestaurantScorePoint() {
        return avgRestaurantScorePoint;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isClosedByParent() {
        return closedByParent;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public double getDeliveryFee() {
        return deliveryFee;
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

    public String getFlavourText() {
        return flavourText;
    }

    public boolean isHasCampusDiscount() {
        return hasCampusDiscount;
    }

    public boolean isHasDVDPromotion() {
        return hasDVDPromotion;
    }

    public String getImageLabel() {
        return imageLabel;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagePathSmall() {
        return imagePathSmall;
    }

    public boolean isFreezoneRestaurant() {
        return isFreezoneRestaurant;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isOpenAllDay() {
        return isOpenAllDay;
    }

    public boolean isRestaurantOpen() {
        return isRestaurantOpen;
    }

    public String getMainCuisineId() {
        return mainCuisineId;
    }

    public String getMainCuisineLabelName() {
        return mainCuisineLabelName;
    }

    public String getMainCuisineName() {
        return mainCuisineName;
    }

    public double getMinimumDeliveryPrice() {
        return minimumDeliveryPrice;
    }

    public String getMinimumDeliveryPriceText() {
        return minimumDeliveryPriceText;
    }

    public int getOid() {
        return oid;
    }

    public int getOpenRestaurantCount() {
        return openRestaurantCount;
    }

    public String getPaymentMethodsText() {
        return paymentMethodsText;
    }

    public String getPrimaryParentCategory() {
        return primaryParentCategory;
    }

    public String getPromotionInfoForFOC() {
        return promotionInfoForFOC;
    }

    public String getPromotionInfoForPopup() {
        return promotionInfoForPopup;
    }

    public String getRestaurantSubState() {
        return restaurantSubState;
    }

    public String getRestaurantSubStateText() {
        return restaurantSubStateText;
    }

    public String getSeoUrl() {
        return seoUrl;
    }

    public int getServing() {
        return serving;
    }

    public String getServingText() {
        return servingText;
    }

    public String getSlug() {
        return slug;
    }

    public int getSpeed() {
        return speed;
    }

    public String getSpeedText() {
        return speedText;
    }

    public String getWorkHoursText() {
        return workHoursText;
    }

    /**
     * Returns the field as stored, which can be null unlike the list getters below.
     */
    public RestaurantSearchRefiner getRefiners() {
        return refiners;
    }

    public List<String> getAllPromotionImageList() {
        // Returns the stored list, not a copy, or an immutable empty list when the field is null;
        // the remaining list getters follow the same rule.
        return allPromotionImageList == null ? Collections.<String>emptyList() : allPromotionImageList;
    }

    public List<String> getCuisineImageList() {
        return cuisineImageList == null ? Collections.<String>emptyList() : cuisineImageList;
    }

    public List<String> getCuisineNameList() {
        return cuisineNameList == null ? Collections.<String>emptyList() : cuisineNameList;
    }

    public List<String> getImageLabelList() {
        return imageLabelList == null ? Collections.<String>emptyList() : imageLabelList;
    }

    public List<String> getPaymentMethodsList() {
        return paymentMethodsList == null ? Collections.<String>emptyList() : paymentMethodsList;
    }

    public List<RestaurantPromotion> getPromotionInfo() {
        // Same guard for the promotion entries, each a RestaurantPromotion.
        return promotionInfo == null ? Collections.<RestaurantPromotion>emptyList() : promotionInfo;
    }
}
