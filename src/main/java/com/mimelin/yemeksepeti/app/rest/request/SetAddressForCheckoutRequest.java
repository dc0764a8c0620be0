/*
 * Wraps CheckoutParameters under the key "checkoutParameters" beside "ysRequest", so the checkout
 * data is sent as a nested JSON object; the constructor stores it without a null check.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.CheckoutParameters;

public class SetAddressForCheckoutRequest extends ServiceRequest {

    public SetAddressForCheckoutRequest(BaseRequestData ysRequest, CheckoutParameters checkoutParameters) {
        super(ysRequest);
        this.checkoutParameters = checkoutParameters;
    }

    @SerializedName("checkoutParameters") private final CheckoutParameters checkoutParameters;
}
