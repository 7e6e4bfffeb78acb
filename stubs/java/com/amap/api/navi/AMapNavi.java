// Stand-in for AMap's navigation SDK (com.amap.api.navi), which no registry here serves: written
// from the app's callers, it plans a straight walk and shows it as text instead of a map.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;

import com.amap.api.navi.model.NaviLatLng;

/**
 * The navigator, one per app: plans a walk as the straight line between two points and, once
 * started, shows it in the AMapNaviView that was created.
 */
public class AMapNavi {
    private static AMapNavi instance;
    private AMapNaviListener listener;
    AMapNaviView view;
    private float length;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    /** Plans the walk and tells the listener at once. */
    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), result);
        length = result[0];
        listener.onCalculateRouteSuccess(new int[]{1});
        return true;
    }

    public boolean startNavi(int naviType) {
        if (view != null) {
            view.show(Math.round(length));
        }
        return true;
    }

    /** Forgets the listener and the view; the next getInstance makes a new navigator. */
    public void destroy() {
        instance = null;
    }
}
