package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code BitmapDescriptor}: the drawable resource of an icon.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
