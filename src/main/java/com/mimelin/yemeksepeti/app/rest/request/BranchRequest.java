/*
 * Sends an app id with the shared caller data; the id is assigned only in the constructor and read
 * through getAppId.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class BranchRequest extends ServiceRequest {

    @SerializedName("appId")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public BranchRequest(BaseRequestData ysRequest, String appId) {
        super(ysRequest);
        this.appId = appId;
    }
}
