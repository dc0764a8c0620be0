package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services' {@code BitmapDescriptorFactory}.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        // The resource id is ignored here; Play services loads that image.
        return new BitmapDescriptor();
    }
}
