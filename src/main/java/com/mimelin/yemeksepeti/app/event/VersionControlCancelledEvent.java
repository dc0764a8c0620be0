/*
 * Data-free signal that the version check was cancelled.
 */
package com.mimelin.yemeksepeti.app.event;

public class VersionControlCancelledEvent {

    public VersionControlCancelledEvent() {}

}
