/*
 * Response reading a CheckQueueResult object from the "ResultSet" key; the getter returns it
 * unchanged, or null if the key is absent.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.CheckQueueResult;

public class CheckQueueResponse extends WebServicesResponse {

    @SerializedName("ResultSet")
    private CheckQueueResult checkQueueResult;

    public CheckQueueResult getCheckQueueResult() {
        return checkQueueResult;
    }
}
