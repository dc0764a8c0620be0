package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' {@code OnMapReadyCallback} (Google Maps is not on Maven
 * Central): told when the map of a {@link SupportMapFragment} is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
