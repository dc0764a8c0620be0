/*
 * Response whose "ResultSet" boolean is exposed as productAdded; Gson leaves it false when the key
 * is missing.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class AddProductResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean productAdded;

    public boolean isProductAdded() {
        return productAdded;
    }
}
