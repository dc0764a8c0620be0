/*
 * Sends a bin number and an amount, both ints, with the shared caller data passed to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class BinInformationRequest extends ServiceRequest {

    @SerializedName("binNumber")
    private final int binNumber;
    @SerializedName("amount")
    private final int amount;

    /**
     * Both values are primitives, so they are always present and cannot be null.
     */
    public BinInformationRequest(BaseRequestData ysRequest, int binNumber, int amount) {
        super(ysRequest);

        this.binNumber = binNumber;
        this.amount = amount;
    }
}
