/*
 * Has the same wrapper shape as the plain checkout request, but the object under
 * "checkoutParameters" is an OnlineCreditCardCheckoutParameters, so the JSON key is shared while
 * the payload type differs.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.OnlineCreditCardCheckoutParameters;

public class CheckoutWithCreditCardRequest extends ServiceRequest {

    @SerializedName("checkoutParameters")
    private final OnlineCreditCardCheckoutParameters checkoutParameters;

    public CheckoutWithCreditCardRequest(BaseRequestData ysRequest, OnlineCreditCardCheckoutParameters checkoutParameters) {
        super(ysRequest);

        this.checkoutParameters = checkoutParameters;
    }
}
