/*
 * Sends a domain, a request id and the stillWaiting flag with the shared caller data passed to
 * ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class CheckQueueRequest extends ServiceRequest {

    @SerializedName("domain")
    private final String domain;
    @SerializedName("requestId")
    private final String requestId;
    /**
     * A primitive boolean, so it always holds true or false and is never null.
     */
    @SerializedName("stillWaiting")
    private final boolean stillWaiting;

    public CheckQueueRequest(BaseRequestData ysRequest, String domain, String requestId, boolean stillWaiting) {
        super(ysRequest);

        this.domain = domain;
        this.requestId = requestId;
        this.stillWaiting = stillWaiting;
    }
}
