/*
 * Response reading the "ResultSet" value as a tracking number string, or null if it is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class CheckoutResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private String trackingNumber;

    public String getTrackingNumber() {
        return trackingNumber;
    }
}
