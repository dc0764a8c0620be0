package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code BitmapDescriptor}: an icon, which the stand-in map
 * does not draw.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
