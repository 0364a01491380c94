// Stand-in for the Google Maps Android API: a map that draws nothing and keeps what is set on it
// (type, markers, camera, switches) so that a run can read it back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_TERRAIN = 3;

    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    private LatLng cameraTarget;
    private float cameraZoom;

    public void setMapType(int type) { mapType = type; }

    public int getMapType() { return mapType; }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void moveCamera(CameraUpdate update) { update.applyTo(this); }

    /** No animation here: the camera is where the update puts it at once. */
    public void animateCamera(CameraUpdate update) { update.applyTo(this); }

    void setCamera(LatLng target, float zoom) {
        if (target != null) cameraTarget = target;
        if (zoom >= 0) cameraZoom = zoom;
    }

    public LatLng getCameraTarget() { return cameraTarget; }

    public float getCameraZoom() { return cameraZoom; }

    public void addMarker(MarkerOptions options) { markers.add(options); }

    public List<MarkerOptions> getMarkers() { return markers; }

    public void clear() { markers.clear(); }
}
