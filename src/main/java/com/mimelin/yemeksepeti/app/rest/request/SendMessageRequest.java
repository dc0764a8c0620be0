/*
 * Sends a chat message for the chat named by domain and request ID, the same key pair
 * ReadChatRequest uses, inside the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class SendMessageRequest extends ServiceRequest {

    public SendMessageRequest(BaseRequestData ysRequest, String domain, String requestId, String message) {
        super(ysRequest);
        this.domain = domain;
        this.requestId = requestId;
        this.message = message;
    }

    @SerializedName("domain") private final String domain;
    @SerializedName("requestId") private final String requestId;
    @SerializedName("message") private final String message;
}
