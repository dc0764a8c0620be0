package com.mimelin.yemeksepeti.app.rest.model;

import java.util.Collections;
import java.util.List;

/**
 * Contact page of a branch: its contact rows, its map location and its direct phone number.
 * Latitude and longitude are null when the branch has no location.
 */
public class BranchContactInfo {

    private List<BranchContactInfoItem> items;
    /**
     * These are boxed so that a missing location stays null instead of 0.0; unboxing them without
     * a null check throws.
     */
    private Double latitude;
    private Double longitude;
    private String directPhoneNumber;

    /**
     * A null list yields an immutable empty list.
     */
    public List<BranchContactInfoItem> getItems() {
        // A non-null list is returned as the same object, so a caller's changes to it reach this
        // instance.
        return items == null ? Collections.<BranchContactInfoItem>emptyList() : items;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getDirectPhoneNumber() {
        return directPhoneNumber;
    }
}
