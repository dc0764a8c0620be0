/*
 * Immutable login failure event with a failure kind, an error message and whether it came from a
 * Facebook login.
 */
package com.mimelin.yemeksepeti.app.event;

public class LoginFailureEvent {

    /**
     * Three kinds receivers can branch on; the message is stored separately and may be set for any
     * of them.
     */
    public enum FailureType {
        ERROR, USER_NOT_FOUND, EXCEPTION;
    }

    private final FailureType failureType;
    private final String errorMessage;
    private final boolean isFacebookLogin;

    public LoginFailureEvent(FailureType failureType, String errorMessage, boolean isFacebookLogin) {
        this.failureType = failureType;
        this.errorMessage = errorMessage;
        this.isFacebookLogin = isFacebookLogin;
    }

    public FailureType getFailureType() {
        return failureType;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isFacebookLogin() {
        return isFacebookLogin;
    }
}
