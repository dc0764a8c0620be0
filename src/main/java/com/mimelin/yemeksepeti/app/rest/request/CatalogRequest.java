/*
 * Has no fields of its own, so only the shared caller data is sent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class CatalogRequest extends ServiceRequest {

    public CatalogRequest(BaseRequestData ysRequest) {

        super(ysRequest);
    }
}
