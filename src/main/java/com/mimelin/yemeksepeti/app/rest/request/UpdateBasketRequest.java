/*
 * Request body that sets the quantity of one basket line item, the item being found by basket id
 * and index.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UpdateBasketRequest extends ServiceRequest {

    @SerializedName("basketId")
    private final String basketId;

    @SerializedName("lineItemIndex")
    private final int lineItemIndex;

    /**
     * Gson sends this value under the annotation's key exactly as it is spelled there, not under
     * the field name.
     */
    @SerializedName("quantitiy")
    private final int quantity;

    public UpdateBasketRequest(BaseRequestData data, String basketId, int lineItemIndex, int quantity) {
        super(data);
        this.basketId = basketId;
        this.lineItemIndex = lineItemIndex;
        this.quantity = quantity;
    }
}
