/*
 * Read-only coupon data: campaign item id, discount name, description, image label, promotion
 * code, terms of use and a promoted flag, exposed through getters only. CouponListItem wraps it to
 * add selection state.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class Coupon {

    private String campaignItemId;
    private String couponDiscountName;
    private String description;
    private String discountImageLabel;
    private String promotionCode;
    private String termsOfUse;
    private boolean isPromoted;

    public String getCampaignItemId() {
        return campaignItemId;
    }

    public String getCouponDiscountName() {
        return couponDiscountName;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountImageLabel() {
        return discountImageLabel;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public boolean isPromoted() {
        return isPromoted;
    }
}
