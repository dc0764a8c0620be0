/*
 * Response reading a boolean from "ResultSet"; a missing key leaves basketCleared at false.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class ClearBasketResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean basketCleared;

    public boolean isBasketCleared() {
        return basketCleared;
    }
}
