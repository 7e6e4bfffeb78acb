// Stand-in for AMap's location SDK (com.amap.api.location): it needs AMap's servers for a fix, so
// this stand-in, written from the app's callers, reads Android's LocationManager instead.
package com.amap.api.location;

/**
 * Receives the result of {@link AMapLocationClient#startLocation()} on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
