/*
 * Request body carrying a user id and an int count under "userId" and "count", both sent with the
 * shared request data.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UserLastOrdersRequest extends ServiceRequest {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("count")
    private final int count;

    public UserLastOrdersRequest(BaseRequestData data,
                                 String userId,
                                 int count) {
        super(data);
        this.userId = userId;
        this.count = count;
    }
}
