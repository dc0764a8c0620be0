/*
 * Response that reads a BinInformation object from the "ResultSet" key; the getter returns null if
 * that key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BinInformation;

public class BinInformationResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private BinInformation binInformation;

    public BinInformation getBinInformation() {
        return binInformation;
    }
}
