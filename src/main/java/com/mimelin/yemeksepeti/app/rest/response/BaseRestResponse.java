/*
 * Holds the error code, error type and notification that subclasses share; auth responses convert
 * the code and type to enums.
 */
package com.mimelin.yemeksepeti.app.rest.response;

/**
 * Base class for Rest service responses.
 */
public class BaseRestResponse {
    protected int errorCode;
    /**
     * Stays 0 when the field is absent, and AuthServiceErrorType reads 0 as Success.
     */
    protected int errorType;
    protected String notification;

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public String getNotification() {
        return notification;
    }
}
