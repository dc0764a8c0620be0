/*
 * Standalone base that maps "Status" to success and also holds a message; it does not extend
 * BaseRestResponse or carry its error fields.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

public class BaseJokerPostResponse {
    @SerializedName("Status")
    protected boolean success;
    protected String message;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
