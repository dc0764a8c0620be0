/*
 * Sends a domain and a request id with the shared caller data; these are the same two keys as the
 * queue check request, without the stillWaiting flag.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ExitChatRequest extends ServiceRequest {

    @SerializedName("domain")
    private final String domain;
    @SerializedName("requestId")
    private final String requestId;

    public ExitChatRequest(BaseRequestData ysRequest, String domain, String requestId) {
        super(ysRequest);

        this.domain = domain;
        this.requestId = requestId;
    }
}
