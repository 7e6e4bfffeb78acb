/*
 * Each LoPoi call makes its own AMap client for one high-accuracy fix and starts it. The listener
 * then frees that client and, on error code 0, stores the position before calling onSuccess, so
 * getLat and getLng return it from that callback on. Before any success both return 0.
 */
package com.valdevex.www.Util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valdevex.www.Interface.MapLoiIml;

/**
 * Locates the device once and keeps the position it found for the caller, which hears through
 * MapLoiIml whether it was found.
 */
public class MapUtil {
    private double lat;
    private double lng;

    public void LoPoi(Context context, final MapLoiIml callback) {
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is freed first, on either outcome, because the one-shot request is
                // done.
                client.onDestroy();
                // A nonzero code calls onFail and leaves lat and lng at their earlier values.
                if (location.getErrorCode() == 0) {
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                    callback.onSuccess();
                } else {
                    callback.onFail();
                }
            }
        });
        client.startLocation();
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
