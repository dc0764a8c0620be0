/*
 * Identifies one basket by its id and sends it with the shared caller data passed to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ClearBasketRequest extends ServiceRequest {

    @SerializedName("basketId")
    private final String basketId;

    public ClearBasketRequest(BaseRequestData ysRequest, String basketId) {
        super(ysRequest);

        this.basketId = basketId;
    }
}
