/*
 * Identifies a saved card by its name only, inside the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class RemoveCreditCardRequest extends ServiceRequest {

    public RemoveCreditCardRequest(BaseRequestData ysRequest, String cardName) {
        super(ysRequest);
        this.cardName = cardName;
    }

    /**
     * No SerializedName here, so its key follows Gson's naming policy.
     */
    private final String cardName;
}
