/*
 * Builds the JSON body that starts a FastPay payment for a phone number and payment key, sent
 * alongside the ysRequest envelope inherited from ServiceRequest.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public final class FastPayInitializeRequest extends ServiceRequest {

    private static final String DEFAULT_USER_IP = "127.0.0.1";

    public FastPayInitializeRequest(BaseRequestData ysRequest, long cellPhone, String paymentUniqueKey) {
        super(ysRequest);
        this.cellPhone = cellPhone;
        this.paymentUniqueKey = paymentUniqueKey;
        // userIp is always the fixed loopback constant, because the constructor takes no address
        // from the caller.
        this.userIp = DEFAULT_USER_IP;
    }

    @SerializedName("cellPhone") private final long cellPhone;
    @SerializedName("paymentUniqueKey") private final String paymentUniqueKey;
    @SerializedName("userIp") private final String userIp;
}
