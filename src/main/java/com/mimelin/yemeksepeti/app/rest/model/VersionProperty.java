/*
 * One key and on/off flag pair from the version check; absent flags read as false.
 */
package com.mimelin.yemeksepeti.app.rest.model;

public class VersionProperty {

    private String key;
    private boolean active;

    public String getKey() {
        return key;
    }

    public boolean isActive() {
        return active;
    }
}
