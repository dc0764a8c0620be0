/*
 * Has no fields of its own, so only the shared caller data is sent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class AreasRequest extends ServiceRequest {

    public AreasRequest(BaseRequestData ysRequest) {

        super(ysRequest);
    }
}
