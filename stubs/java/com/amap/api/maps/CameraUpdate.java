// Stand-in for the AMap map SDK (com.amap.api.maps), which no registry here serves: written from
// the app's callers, the map is drawn as plain views, a line for the camera and a tappable text
// per marker.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

/**
 * A move of the camera: a new centre (or none) and a zoom, set or stepped.
 */
public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final boolean byStep;

    CameraUpdate(LatLng target, float zoom, boolean byStep) {
        this.target = target;
        this.zoom = zoom;
        this.byStep = byStep;
    }
}
