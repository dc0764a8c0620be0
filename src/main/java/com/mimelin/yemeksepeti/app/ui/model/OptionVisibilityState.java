/*
 * Tracks whether a checkbox option's items are shown or collapsed.
 */
package com.mimelin.yemeksepeti.app.ui.model;

public enum OptionVisibilityState {
    /**
     * NOT_SPECIFIED acts like HIDDEN: updateItems still hides items flagged hidden.
     */
    VISIBLE, HIDDEN, NOT_SPECIFIED;
}
