/*
 * Read-only bank and card details: bank code and name, card type and family, logo URL, and whether
 * 3D verification is required and available. Both 3D flags are false when unset.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class BinInformation {

    private String bankCode;
    private String bankName;
    private String cardType;
    private String cardFamily;
    private String logoUrl;
    private boolean is3DRequired;
    private boolean is3DAvailable;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardFamily() {
        return cardFamily;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean is3DRequired() {
        return is3DRequired;
    }

    public boolean is3DAvailable() {
        return is3DAvailable;
    }
}
