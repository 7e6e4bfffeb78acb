// Stand-in for the AMap map SDK (com.amap.api.maps), which no registry here serves: written from
// the app's callers, the map is drawn as plain views, a line for the camera and a tappable text
// per marker.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The view of a map: the camera line, then one tappable line per marker.
 */
public class MapView extends LinearLayout {
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }
}
