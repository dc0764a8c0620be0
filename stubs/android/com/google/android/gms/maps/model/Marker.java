package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code Marker}: the marker a map added.
 */
public final class Marker {
}
