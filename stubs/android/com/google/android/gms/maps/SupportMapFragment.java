package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Google Play services' {@code SupportMapFragment}: a support fragment that shows a
 * plain grey view instead of a map, and hands its one {@link GoogleMap} to each
 * {@link #getMapAsync} caller at once.
 */
public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // This calls back at once, inside the call; Play services calls back later, on the main
        // thread, once the map is ready.
        callback.onMapReady(map);
    }
}
