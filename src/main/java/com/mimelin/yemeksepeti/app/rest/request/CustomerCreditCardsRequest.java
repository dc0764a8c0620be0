/*
 * Sends the selected address id with the shared caller data; the class is final, so it cannot be
 * subclassed.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class CustomerCreditCardsRequest extends ServiceRequest {

    @SerializedName("selectedAddressId")
    private final String selectedAddressId;

    public CustomerCreditCardsRequest(BaseRequestData ysRequest, String selectedAddressId) {

        super(ysRequest);

        this.selectedAddressId = selectedAddressId;
    }
}
