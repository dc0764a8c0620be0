/*
 * Describes a campaign's entry form: id, name, short and long texts, headers for two input fields
 * and a promo code, plus boolean flags paired with the first field, the second field and the promo
 * panel. All values are read-only and keep Java defaults until assigned outside the class.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class ForeignCoupon {

    private String campaignId;
    private String campaignName;
    private String longDescription;
    private String firstFieldHeader;
    /**
     * Each IsOnlyNumber flag pairs with the header field declared just above it.
     */
    private boolean firstFieldIsOnlyNumber;
    private String secondFieldHeader;
    private boolean secondFieldIsOnlyNumber;
    private String promoCodeHeader;
    private String shortDescription;
    private boolean showPromoCodePanel;

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getFirstFieldHeader() {
        return firstFieldHeader;
    }

    public boolean isFirstFieldIsOnlyNumber() {
        return firstFieldIsOnlyNumber;
    }

    public String getSecondFieldHeader() {
        return secondFieldHeader;
    }

    public boolean isSecondFieldIsOnlyNumber() {
        return secondFieldIsOnlyNumber;
    }

    public String getPromoCodeHeader() {
        return promoCodeHeader;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public boolean isShowPromoCodePanel() {
        return showPromoCodePanel;
    }
}
