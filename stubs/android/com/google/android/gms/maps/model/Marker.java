package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code Marker}: the marker a map added from its options.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
