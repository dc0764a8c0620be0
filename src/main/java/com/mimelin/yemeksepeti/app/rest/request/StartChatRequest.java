/*
 * Builds the request body for starting a chat: ten string fields plus the shared BaseRequestData,
 * each serialized by Gson under the key in its @SerializedName annotation. All fields are final
 * and set once in the constructor, so an instance is an unchanging payload.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class StartChatRequest extends ServiceRequest {

    @SerializedName("domain")
    private final String domain;

    @SerializedName("requestId")
    private final String requestId;

    @SerializedName("ysUserName")
    private final String ysUserName;

    @SerializedName("ysUserGuid")
    private final String ysUserGuid;

    @SerializedName("ysUserFriendlyId")
    private final String ysUserFriendlyId;

    @SerializedName("name")
    private final String name;

    @SerializedName("topic")
    private final String topic;

    @SerializedName("orderNo")
    private final String orderNo;

    @SerializedName("department")
    private final String department;

    @SerializedName("opName")
    private final String opName;

    /**
     * Parameters follow the order in which the fields are declared. All ten extra parameters are
     * Strings, so swapping two arguments still compiles and sends a value under the wrong key.
     */
    public StartChatRequest(BaseRequestData data,
                            String domain,
                            String requestId,
                            String ysUserName,
                            String ysUserGuid,
                            String ysUserFriendlyId,
                            String name,
                            String topic,
                            String orderNo,
                            String department,
                            String opName) {
        super(data);
        this.domain = domain;
        this.requestId = requestId;
        this.ysUserName = ysUserName;
        this.ysUserGuid = ysUserGuid;
        this.ysUserFriendlyId = ysUserFriendlyId;
        this.name = name;
        this.topic = topic;
        this.orderNo = orderNo;
        this.department = department;
        this.opName = opName;
    }
}
