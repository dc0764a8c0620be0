/*
 * Immutable event holding only whether binding the Facebook account succeeded.
 */
package com.mimelin.yemeksepeti.app.event;

public class FacebookBindResultEvent {

    private final boolean bindSuccess;

    public FacebookBindResultEvent(boolean bindSuccess) {
        this.bindSuccess = bindSuccess;
    }

    public boolean isBindSuccess() {
        return bindSuccess;
    }
}
