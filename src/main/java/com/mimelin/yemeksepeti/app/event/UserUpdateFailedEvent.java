/*
 * Immutable event for a failed user update, with a failure kind and a notification text.
 */
package com.mimelin.yemeksepeti.app.event;

public class UserUpdateFailedEvent {

    /**
     * Two kinds receivers can branch on; the notification is stored for either.
     */
    public enum FailureType {
        ERROR, EXCEPTION
    }

    private final FailureType failureType;
    private final String notification;

    public UserUpdateFailedEvent(FailureType failureType, String notification) {
        this.failureType = failureType;
        this.notification = notification;
    }

    public FailureType getFailureType() {
        return failureType;
    }

    public String getNotification() {
        return notification;
    }

}
