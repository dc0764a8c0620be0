/*
 * Read-only promotion entry holding an int discount id, an image URL and promotion text; none is
 * assigned in the class, so absent values stay 0 or null.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class RestaurantPromotion {
    private int discountId;
    private String promotionImageUrl;
    private String promotionText;

    public int getDiscountId() {
        return discountId;
    }

    public String getPromotionImageUrl() {
        return promotionImageUrl;
    }

    public String getPromotionText() {
        return promotionText;
    }
}
