/*
 * Immutable event holding only whether removing the Facebook account binding succeeded.
 */
package com.mimelin.yemeksepeti.app.event;

public class FacebookRemoveBindResultEvent {

    private final boolean removeBindSuccess;

    public FacebookRemoveBindResultEvent(boolean removeBindSuccess) {
        this.removeBindSuccess = removeBindSuccess;
    }

    public boolean isRemoveBindSuccess() {
        return removeBindSuccess;
    }
}
