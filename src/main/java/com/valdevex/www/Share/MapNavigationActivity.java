/*
 * Starts locating in onCreate. Once the device position is known, onSuccess asks AMapNavi for a
 * walking route to the "end" extra. When a route is found, navigation starts with GPS. onDestroy
 * releases both the navigation view and the navigator.
 */
package com.valdevex.www.Share;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.valdevex.www.Interface.MapLoiIml;
import com.valdevex.www.R;
import com.valdevex.www.Util.MapUtil;
import com.valdevex.www.activity.BaseActivity;

/**
 * 导航: walks the user from the device's position to the point of the "end" extra (a NaviLatLng).
 */
public class MapNavigationActivity extends BaseActivity implements MapLoiIml, AMapNaviListener {
    private AMapNaviView navi_view;
    private AMapNavi mAMapNavi;
    private MapUtil mapUtil = new MapUtil();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_navigation);
        setTopbarLeftBackBtn();
        setTopBarTitle("导航", null);
        navi_view = findViewById(R.id.navi_view);
        // The navigation view needs the saved state passed into its own lifecycle before it can
        // show anything.
        navi_view.onCreate(savedInstanceState);
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        // The listener is registered before locating starts, so the result of the route
        // calculation reaches onCalculateRouteSuccess.
        mAMapNavi.addAMapNaviListener(this);
        mapUtil.LoPoi(this, this);
    }

    @Override
    public void onSuccess() {
        NaviLatLng end = getIntent().getParcelableExtra("end");
        // If locating fails, onFail only shows a toast and no route is asked for.
        mAMapNavi.calculateWalkRoute(new NaviLatLng(mapUtil.getLat(), mapUtil.getLng()), end);
    }

    @Override
    public void onFail() {
        showToast("定位失败");
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // NaviType.GPS follows the device's real position rather than a simulated one.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        navi_view.onDestroy();
        // Releases the navigator obtained in onCreate along with its listeners.
        mAMapNavi.destroy();
    }
}
