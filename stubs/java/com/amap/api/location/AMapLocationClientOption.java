// Stand-in for AMap's location SDK (com.amap.api.location): it needs AMap's servers for a fix, so
// this stand-in, written from the app's callers, reads Android's LocationManager instead.
package com.amap.api.location;

/**
 * Location settings as the callers set them. The stand-in always locates once from the newest
 * known fix or the next one; of the settings it uses only the time-out, as the longest wait for
 * that next fix.
 */
public class AMapLocationClientOption {
    /** How to locate; the stand-in asks GPS first, then the network provider. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private long httpTimeOut = 30000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        return this;
    }

    long getHttpTimeOut() {
        return httpTimeOut;
    }
}
