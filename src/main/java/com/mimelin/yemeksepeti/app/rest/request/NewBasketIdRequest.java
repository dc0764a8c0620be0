/*
 * Has no fields of its own, so its JSON body is only the inherited ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class NewBasketIdRequest extends ServiceRequest {

    public NewBasketIdRequest(BaseRequestData ysRequest) {
        super(ysRequest);
    }
}
