/*
 * Adds a basketId to the ysRequest envelope, so the JSON body holds "ysRequest" and "basketId".
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ForeignCouponsRequest extends ServiceRequest
{
    /**
     * Not final, but only the constructor assigns it.
     */
    @SerializedName("basketId") private String basketId;

    public ForeignCouponsRequest(BaseRequestData ysRequest, String basketId) {
        super(ysRequest);
        this.basketId = basketId;
    }
}
