// Stand-in for the AMap map SDK (com.amap.api.maps), which no registry here serves: written from
// the app's callers, the map is drawn as plain views, a line for the camera and a tappable text
// per marker.
package com.amap.api.maps.model;

/**
 * A point on the map.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
