/*
 * Carries the one-time-code result of a FastPay payment, identified by phone number and payment
 * key, alongside the ysRequest envelope.
 */
package com.mimelin.yemeksepeti.app.rest.request;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.BaseRequestData;

public class FastPayOtpResultRequest extends ServiceRequest {

    private static final String DEFAULT_USER_IP = "127.0.0.1";

    public FastPayOtpResultRequest(BaseRequestData ysRequest, long cellPhone, String paymentUniqueKey,
                                   String otpResult) {
        super(ysRequest);
        this.cellPhone = cellPhone;
        this.paymentUniqueKey = paymentUniqueKey;
        this.otpResult = otpResult;
        // userIp is fixed to the loopback constant here as well, since no constructor argument
        // sets it.
        this.userIp = DEFAULT_USER_IP;
    }

    /**
     * cellPhone is a long, so Gson writes it as a JSON number, and it cannot hold leading zeros or
     * a plus sign.
     */
    @SerializedName("cellPhone")
    private final long cellPhone;

    @SerializedName("paymentUniqueKey")
    private final String paymentUniqueKey;

    @SerializedName("otpResult")
    private final String otpResult;

    @SerializedName("userIp")
    private final String userIp;
}
