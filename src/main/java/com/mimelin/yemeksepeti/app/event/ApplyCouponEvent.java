/*
 * Immutable request to apply a coupon, holding campaign id, mobile number, PIN code and promo code
 * exactly as passed, nulls included, with no checks made here.
 */
package com.mimelin.yemeksepeti.app.event;

public class ApplyCouponEvent {

    private final String campaignId;
    private final String mobileNumber;
    private final String pinCode;
    private final String promoCode;

    public ApplyCouponEvent(String campaignId, String mobileNumber, String pinCode, String promoCode) {
        this.campaignId = campaignId;
        this.mobileNumber = mobileNumber;
        this.pinCode = pinCode;
        this.promoCode = promoCode;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

}
