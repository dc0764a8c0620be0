/*
 * Parameters for applying a coupon code, built through the nested Builder. The basket and campaign
 * ids are required in its constructor, while mobile number, pin code and promo code are optional
 * and stay null unless set. Only the campaign id has a getter.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class ApplyForeignCouponCodeParameters {

    private String basketId;

    private String campaignId;

    private String mobileNumber;

    private String pinCode;

    private String promoCode;

    public String getCampaignId() {
        return campaignId;
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private ApplyForeignCouponCodeParameters() {
    }

    public static class Builder {

        private final String basketId;

        private final String campaignId;

        private String mobileNumber;

        private String pinCode;

        private String promoCode;

        public Builder(String basketId, String campaignId) {
            this.basketId = basketId;
            this.campaignId = campaignId;
        }

        public Builder mobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public Builder pinCode(String pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public Builder promoCode(String promoCode) {
            this.promoCode = promoCode;
            return this;
        }

        /**
         * Copies the five values into a fresh instance; each call returns a new object, so the
         * builder can be reused.
         */
        public ApplyForeignCouponCodeParameters build() {
            ApplyForeignCouponCodeParameters applyForeignCouponCodeParameters = new ApplyForeignCouponCodeParameters();
            applyForeignCouponCodeParameters.basketId = basketId;
            applyForeignCouponCodeParameters.campaignId = campaignId;
            applyForeignCouponCodeParameters.mobileNumber = mobileNumber;
            applyForeignCouponCodeParameters.pinCode = pinCode;
            applyForeignCouponCodeParameters.promoCode = promoCode;
            return applyForeignCouponCodeParameters;
        }

    }
}
