// Stand-in for AMap's navigation SDK (com.amap.api.navi), which no registry here serves: written
// from the app's callers, it plans a straight walk and shows it as text instead of a map.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The navigation's display: the length of the route being walked, as text.
 */
public class AMapNaviView extends TextView {
    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        AMapNavi.getInstance(getContext()).view = this;
    }

    public void onDestroy() {
        AMapNavi.getInstance(getContext()).view = null;
    }

    void show(int meters) {
        setText("步行导航中，全程" + meters + "米，约" + Math.max(1, meters / 80) + "分钟");
    }
}
