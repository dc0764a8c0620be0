/*
 * Reads a BannersForCityResult object from "ResultSet"; the getter returns null if the key is
 * absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class BannersForCityResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private BannersForCityResult result;

    public BannersForCityResult getResult() {
        return result;
    }
}
