/*
 * Sends an anonymous user's ID and basket ID inside the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class MigrateBasketRequest extends ServiceRequest {

    public MigrateBasketRequest(BaseRequestData ysRequest, String anonymousUserId, String anonymousBasketId) {
        super(ysRequest);
        this.anonymousUserId = anonymousUserId;
        this.anonymousBasketId = anonymousBasketId;
    }

    @SerializedName("anonymousUserId") private final String anonymousUserId;
    /**
     * The key sent is the annotation's exact spelling, "anonymousbasketId", not the field name.
     */
    @SerializedName("anonymousbasketId") private final String anonymousBasketId;
}
