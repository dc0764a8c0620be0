/*
 * Sends a basket id with the caller data; the field is not final, but it is set only in the
 * constructor.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class CouponsRequest extends ServiceRequest {

    @SerializedName("basketId")
    private String basketId;

    public CouponsRequest(BaseRequestData ysRequest, String basketId) {
        super(ysRequest);
        this.basketId = basketId;
    }
}
