/*
 * Base for most requests here: it stores the BaseRequestData that Gson writes under "ysRequest",
 * in the same JSON object as each subclass's own fields.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class ServiceRequest {

    public ServiceRequest(BaseRequestData requestData) {
        ysRequest = requestData;
    }

    public BaseRequestData getYsRequest() {
        return ysRequest;
    }

    @SerializedName("ysRequest") private final BaseRequestData ysRequest;
}
