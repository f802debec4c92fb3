// Plain stand-in for Google Maps (a device service and renderer, not rebuilt): the map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its markers, camera and listeners and draws nothing. A camera move takes effect at once
 * (there is no animation to watch); its callback's onFinish and then the camera-idle listener are
 * called on the main thread, as after the real map's move. The visible region is the camera's view
 * over the map's view size.
 */
public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdate.MIN_ZOOM);
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** A run's own look at the markers the map holds (it draws none of them). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        float density = view.getResources().getDisplayMetrics().density;
        double scale = Math.pow(2, camera.zoom);
        double x = CameraUpdate.x(camera.target.longitude);
        double y = CameraUpdate.y(camera.target.latitude);
        double halfWidth = view.getWidth() / density / 2 / scale;
        double halfHeight = view.getHeight() / density / 2 / scale;
        return new Projection(new VisibleRegion(new LatLngBounds(
                new LatLng(CameraUpdate.latitude(y + halfHeight), CameraUpdate.longitude(x - halfWidth)),
                new LatLng(CameraUpdate.latitude(y - halfHeight), CameraUpdate.longitude(x + halfWidth)))));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Nothing is drawn, so the style is taken and not used. */
    public boolean setMapStyle(MapStyleOptions style) {
        return style != null;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.resolve(view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
        main.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** A run's own tap on a marker (none is drawn to be tapped): the marker-click listener hears it. */
    public boolean click(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** Nothing is drawn, so no info window opens to be clicked. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }
}
