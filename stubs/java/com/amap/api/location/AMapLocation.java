// Stand-in for AMap's location SDK (com.amap.api.location): it needs AMap's servers for a fix, so
// this stand-in, written from the app's callers, reads Android's LocationManager instead.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * A located position (error code 0) or a failure (non-zero code and its reason).
 */
public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    /** A fix from the network provider. */
    private static final int LOCATION_TYPE_NETWORK = 6;
    private final int errorCode;
    private final String errorInfo;
    private final int locationType;

    AMapLocation(Location location) {
        super(location);
        errorCode = 0;
        errorInfo = "success";
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_NETWORK;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        locationType = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }
}
