/*
 * Maps the auth service's numeric error codes, which match HTTP status values, to named constants
 * and back.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public enum AuthServiceErrorCode {
    Ok(200),
    BadRequest(400),
    UnAuthorized(401),
    InternalServerError(500);

    private final int value;

    AuthServiceErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant in turn. A code with no match, such as 404, returns null rather than
     * throwing, so callers must check for null.
     */
    public static AuthServiceErrorCode getErrorCode(int code) {
        for (AuthServiceErrorCode errorCode : AuthServiceErrorCode.values()) {
            if (errorCode.getValue() == code) {
                return errorCode;
            }
        }
        return null;
    }
}
