/*
 * Carries the server's boolean ResultSet flag telling whether a basket update took effect,
 * alongside the shared WebServicesResponse status fields.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public final class UpdateBasketResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private boolean basketUpdated;

    public UpdateBasketResponse() {

    }

    public boolean isBasketUpdated() {
        return basketUpdated;
    }

}
