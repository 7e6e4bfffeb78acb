// Stand-in for the AMap map SDK (com.amap.api.maps), which no registry here serves: written from
// the app's callers, the map is drawn as plain views, a line for the camera and a tappable text
// per marker.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * Makes the camera moves.
 */
public class CameraUpdateFactory {
    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, 1, true);
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(null, -1, true);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, false);
    }
}
