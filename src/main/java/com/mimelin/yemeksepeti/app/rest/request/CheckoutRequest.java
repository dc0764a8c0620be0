/*
 * Wraps a CheckoutParameters object with the shared caller data; all checkout values are nested
 * under the "checkoutParameters" key.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CheckoutParameters;

public class CheckoutRequest extends ServiceRequest {

    @SerializedName("checkoutParameters")
    private final CheckoutParameters checkoutParameters;

    public CheckoutRequest(BaseRequestData ysRequest, CheckoutParameters checkoutParameters) {
        super(ysRequest);

        this.checkoutParameters = checkoutParameters;
    }
}
