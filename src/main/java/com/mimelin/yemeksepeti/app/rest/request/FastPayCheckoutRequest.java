/*
 * Wraps a FastPayCheckoutParameters object under the same "checkoutParameters" key used by the
 * other checkout requests, with the shared caller data; the class is final.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.FastPayCheckoutParameters;

public final class FastPayCheckoutRequest extends ServiceRequest {

    @SerializedName("checkoutParameters")
    private final FastPayCheckoutParameters checkoutParameters;

    public FastPayCheckoutRequest(BaseRequestData ysRequest, FastPayCheckoutParameters checkoutParameters) {

        super(ysRequest);
        this.checkoutParameters = checkoutParameters;
    }
}
