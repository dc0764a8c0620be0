/*
 * Immutable event telling which dialog, by its tag, was closed, whether with the positive choice,
 * and a Bundle of extra data.
 */
package com.mimelin.yemeksepeti.app.event;

import android.os.Bundle;

public class AlertDialogResultEvent {

    /**
     * Listeners compare this tag to tell their own dialog's result from others on the bus.
     */
    private final String alertDialogTag;
    private final boolean isPositive;
    private final Bundle bundle;


    public AlertDialogResultEvent(String alertDialogTag, boolean isPositive, Bundle bundle) {
        this.alertDialogTag = alertDialogTag;
        this.isPositive = isPositive;
        this.bundle = bundle;
    }

    public String getAlertDialogTag() {
        return alertDialogTag;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
