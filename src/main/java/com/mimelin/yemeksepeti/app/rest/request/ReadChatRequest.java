/*
 * Names a chat by domain and request ID, the same key pair SendMessageRequest uses, inside the
 * ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ReadChatRequest extends ServiceRequest {

    public ReadChatRequest(BaseRequestData ysRequest, String domain, String requestId) {
        super(ysRequest);
        this.domain = domain;
        this.requestId = requestId;
    }

    @SerializedName("domain") private final String domain;
    @SerializedName("requestId") private final String requestId;
}
