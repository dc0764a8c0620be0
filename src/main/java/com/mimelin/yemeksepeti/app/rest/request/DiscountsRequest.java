/*
 * Sends one area id, under "areaId", together with the shared caller data passed to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class DiscountsRequest extends ServiceRequest {

    @SerializedName("areaId")
    private final String areaId;

    public DiscountsRequest(BaseRequestData ysRequest, String areaId) {
        super(ysRequest);

        this.areaId = areaId;
    }
}
