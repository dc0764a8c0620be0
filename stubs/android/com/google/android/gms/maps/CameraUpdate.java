package com.google.android.gms.maps;

/**
 * Stand-in for Google Play services' {@code CameraUpdate}: a camera move, which the stand-in map
 * does not draw.
 */
public final class CameraUpdate {

    CameraUpdate() {
    }
}
