/*
 * Holds the FastPayOtpResult read from the ResultSet key; getOtpResult returns null when the
 * response omits it.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;
import com.mimelin.yemeksepeti.app.rest.model.FastPayOtpResult;

public class FastPayOtpResultResponse extends WebServicesResponse {

	@SerializedName("ResultSet")
	private FastPayOtpResult otpResult;

	public FastPayOtpResult getOtpResult() {
		return otpResult;
	}
}
