package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' {@code GoogleMap}: draws nothing, and records the markers it
 * is given so that they can be read back.
 */
public class GoogleMap {

    private final List<MarkerOptions> markers = new ArrayList<>();

    public Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return new Marker();
    }

    /**
     * This does nothing here; Play services' map animates the camera to the update.
     */
    public void animateCamera(CameraUpdate update) {
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
