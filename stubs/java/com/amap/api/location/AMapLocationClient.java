// Stand-in for AMap's location SDK (com.amap.api.location): it needs AMap's servers for a fix, so
// this stand-in, written from the app's callers, reads Android's LocationManager instead.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * Locates once per {@link #startLocation()} from Android's LocationManager and reports the result
 * to the listener on the main thread.
 */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener update;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports the last known GPS or else network fix; without one, the next fix of an enabled
     * provider, or a failure when none comes within the option's time-out. Without a location
     * permission it reports code 12.
     */
    public void startLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            report(new AMapLocation(12, "缺少定位权限"));
            return;
        }
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String enabled = null;
        for (String provider : PROVIDERS) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                report(new AMapLocation(last));
                return;
            }
            if (enabled == null && manager.isProviderEnabled(provider)) {
                enabled = provider;
            }
        }
        if (enabled == null) {
            report(new AMapLocation(13, "定位服务未开启"));
            return;
        }
        final LocationListener update = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                handler.removeCallbacksAndMessages(null);
                listener.onLocationChanged(new AMapLocation(location));
            }
        };
        this.update = update;
        manager.requestSingleUpdate(enabled, update, Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(update);
                listener.onLocationChanged(new AMapLocation(13, "定位超时"));
            }
        }, option.getHttpTimeOut());
    }

    /** Drops a pending fix: the listener hears nothing more from this client. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (update != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(update);
        }
    }

    private void report(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }
}
