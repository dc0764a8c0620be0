/*
 * Generic reply envelope that pairs status fields (error code and type, notifications, a success
 * flag, page and row totals) with a ResultSet of type T.
 */
package com.mimelin.yemeksepeti.app.rest.response;

import com.google.gson.annotations.SerializedName;

/** Rest Response Wrapper */
public class RestResponse<T> {

	@SerializedName("ErrorCode")
	private int errorCode;

	@SerializedName("ErrorType")
	private int errorType;

	@SerializedName("FriendlyNotification")
	private String friendlyNotification;

	@SerializedName("Notification")
	private String notification;

	@SerializedName("Success")
	private boolean success;

	/**
	 * The page and row totals default to 0 when the service omits them.
	 */
	@SerializedName("TotalPageCount")
	private int totalPageCount;

	@SerializedName("TotalRowCount")
	private int totalRowCount;

	/**
	 * Gson can only build a real T when the caller passes the full parameterized type; given a raw
	 * class, it fills this field with a generic map or list instead, and assigning getResultSet to
	 * T then throws ClassCastException.
	 */
	@SerializedName("ResultSet")
	private T resultSet;

	public int getErrorCode() {
		return errorCode;
	}

	public int getErrorType() {
		return errorType;
	}

	public String getFriendlyNotification() {
		return friendlyNotification;
	}

	public String getNotification() {
		return notification;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTotalPageCount() {
		return totalPageCount;
	}

	public int getTotalRowCount() {
		return totalRowCount;
	}

	public T getResultSet() {
		return resultSet;
	}
}
