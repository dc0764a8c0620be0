/*
 * App version check result: the current version number, whether an update is required or only
 * suggested, and feature flags for the caller's version.
 */
package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

public class VersionInfoResult {

    private int currentVersion;
    /**
     * Both update flags default to false when absent, so a missing answer means no update prompt.
     */
    private boolean mustUpdate;
    private boolean warnForNewVersion;
    private List<VersionProperty> yourVersionProperties;

    public int getCurrentVersion() {
        return currentVersion;
    }

    public boolean isMustUpdate() {
        return mustUpdate;
    }

    public boolean isWarnForNewVersion() {
        return warnForNewVersion;
    }

    public List<VersionProperty> getYourVersionProperties() {
        // A null list is swapped for an immutable empty one, so the caller can always loop safely.
        return yourVersionProperties == null
               ? Collections.emptyList()
               : yourVersionProperties;
    }
}
