/*
 * Request body with no fields of its own; only the shared request data is sent.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class UserAddressesRequest extends ServiceRequest {

    public UserAddressesRequest(BaseRequestData data) {
        super(data);
    }
}
