// Stand-in for AMap's navigation SDK (com.amap.api.navi), which no registry here serves: written
// from the app's callers, it plans a straight walk and shows it as text instead of a map.
package com.amap.api.navi.enums;

/**
 * How a navigation runs; the stand-in has only the real one, by the device's position.
 */
public class NaviType {
    public static final int GPS = 1;
}
