package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class VersionInfoRequest extends ServiceRequest {

    /**
     * With no annotation, Gson uses the field name "clientVersion" as the key.
     */
    private final int clientVersion;

    public VersionInfoRequest(BaseRequestData data) {
        super(data);
        // The same fixed value is sent on every request, whatever the caller passes.
        clientVersion = 22;
    }

}
