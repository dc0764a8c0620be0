/*
 * Names the auth service's numeric error types 0 to 8 and looks them up from the raw int in a
 * response.
 */
package com.mimelin.yemeksepeti.app.rest.response;

public enum AuthServiceErrorType {
    Success(0),
    UserNotFound(1),
    ClientNotFound(2),
    InvalidParameter(3),
    BusinessError(4),
    InternalError(5),
    TokenExpired(6),
    TokenNotFound(7),
    NotLoggedInUser(8);

    private final int value;

    AuthServiceErrorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans the constants in turn; any value outside 0 to 8, such as 9, yields null, which callers
     * must handle.
     */
    public static AuthServiceErrorType getErrorType(int type) {
        for (AuthServiceErrorType errorType : AuthServiceErrorType.values()) {
            if (errorType.getValue() == type) {
                return errorType;
            }
        }
        return null;
    }
}
