package com.mimelin.yemeksepeti.app.rest.response;

/**
 * All responses coming from the Auth Service endpoints inherit this class.
 */
public class AuthServicesResponse extends BaseRestResponse {
    /**
     * Base class for auth responses.
     */
    protected boolean isSuccess;

    /**
     * Returns null when errorCode has no matching enum constant.
     */
    protected AuthServiceErrorCode getAuthErrorCode() {
        return AuthServiceErrorCode.getErrorCode(this.errorCode);
    }

    /**
     * Returns null when errorType has no matching enum constant.
     */
    protected AuthServiceErrorType getAuthErrorType() {
        return AuthServiceErrorType.getErrorType(this.errorType);
    }

}
