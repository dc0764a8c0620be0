package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code MarkerOptions}: the position of a marker; its icon is
 * not drawn.
 */
public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
