/*
 * Keeps the ResultSet of a basket validation as raw text; getResult returns null if the key is
 * absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class ValidateBasketResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private String result;

    public ValidateBasketResponse() {

    }

    public String getResult() {
        return result;
    }

}
