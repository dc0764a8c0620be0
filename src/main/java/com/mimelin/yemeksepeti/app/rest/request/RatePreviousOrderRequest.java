/*
 * Wraps a UserRating in the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.UserRating;

public class RatePreviousOrderRequest extends ServiceRequest {

    public RatePreviousOrderRequest(BaseRequestData ysRequest, UserRating rating) {
        super(ysRequest);
        userRating = rating;
    }

    /**
     * Serialized under the key "comment", not "userRating", so the whole rating object appears as
     * the comment value.
     */
    @SerializedName("comment") private final UserRating userRating;
}
