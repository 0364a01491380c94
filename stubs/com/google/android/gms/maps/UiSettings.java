// Stand-in for the Google Maps Android API: the map's UI switches, kept as set.
package com.google.android.gms.maps;

/**
 * Setters here only store flags, while in the Google Maps API they change the shown map's
 * controls.
 */
public class UiSettings {

    private boolean zoomControls = true;
    private boolean compass = true;
    private boolean gestures = true;
    private boolean myLocationButton = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControls; }

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public boolean isCompassEnabled() { return compass; }

    public void setAllGesturesEnabled(boolean enabled) { gestures = enabled; }

    public boolean isAllGesturesEnabled() { return gestures; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
}
