/*
 * Same shape as CheckoutResponse: "ResultSet" is read as a tracking number string, which is null
 * when absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class CheckoutWithCreditCardResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private String trackingNumber;

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
