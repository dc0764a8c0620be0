package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class VersionInfoRequest extends ServiceRequest {

    /**
     * With no annotation, the services' UPPER_CAMEL_CASE naming sends it as "ClientVersion".
     */
    private final int clientVersion;

    public VersionInfoRequest(BaseRequestData data) {
        super(data);
        // The same fixed value is sent on every request, whatever the caller passes.
        clientVersion = 22;
    }

}
