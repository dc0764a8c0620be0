/*
 * Has the same wrapper shape as the other checkout requests, with a
 * SavedCreditCardCheckoutParameters object under the shared "checkoutParameters" key and the
 * caller data passed to ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;
import com.mimelin.yemeksepeti.app.rest.model.SavedCreditCardCheckoutParameters;

public class CheckoutWithSavedCreditCardRequest extends ServiceRequest {

    @SerializedName("checkoutParameters")
    private final SavedCreditCardCheckoutParameters checkoutParameters;

    public CheckoutWithSavedCreditCardRequest(BaseRequestData ysRequest, SavedCreditCardCheckoutParameters checkoutParameters) {
        super(ysRequest);

        this.checkoutParameters = checkoutParameters;
    }
}
