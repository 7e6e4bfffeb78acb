// Stand-in for AMap's navigation SDK (com.amap.api.navi), which no registry here serves: written
// from the app's callers, it plans a straight walk and shows it as text instead of a map.
package com.amap.api.navi;

/**
 * Hears that a route was planned.
 */
public interface AMapNaviListener {
    void onCalculateRouteSuccess(int[] routeIds);
}
