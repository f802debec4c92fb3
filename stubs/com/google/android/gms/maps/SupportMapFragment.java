// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): the map's fragment.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a plain, empty view in the map's place (no tiles, no markers drawn) and hands its one
 * GoogleMap to each OnMapReadyCallback on the main thread, as the real fragment does once the map
 * is loaded.
 */
public class SupportMapFragment extends Fragment {
    private final Handler main = new Handler(Looper.getMainLooper());
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        map = new GoogleMap(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        main.post(() -> {
            if (map != null) {
                callback.onMapReady(map);
            }
        });
    }
}
