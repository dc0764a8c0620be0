/*
 * Wraps a Coupon for display in a list and adds a selection flag that starts false. Every other
 * getter forwards to the wrapped coupon, so a null coupon passed to the constructor makes those
 * getters throw.
 */
package com.mimelin.yemeksepeti.app.model;

import com.mimelin.yemeksepeti.app.rest.model.Coupon;

public class CouponListItem {

    private Coupon coupon;
    private boolean isSelected;

    public CouponListItem(Coupon coupon) {
        this.coupon = coupon;
        isSelected = false;
    }

    public String getCampaignItemId() {
        return coupon.getCampaignItemId();
    }

    public String getCouponDiscountName() {
        return coupon.getCouponDiscountName();
    }

    public String getDescription() {
        return coupon.getDescription();
    }

    public String getDiscountImageLabel() {
        return coupon.getDiscountImageLabel();
    }

    public String getPromotionCode() {
        return coupon.getPromotionCode();
    }

    public String getTermsOfUse() {
        return coupon.getTermsOfUse();
    }

    public boolean isPromoted() {
        return coupon.isPromoted();
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this flag; the wrapped coupon is left untouched.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
