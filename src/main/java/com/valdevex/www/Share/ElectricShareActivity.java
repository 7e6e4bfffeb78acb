/*
 * Shows share stores as map markers, each marker carrying its ShareStoreBean. Tapping a marker
 * remembers that store as fetch_store and opens SelectShareGStoreActivity for a result. On
 * RESULT_OK, the fetch store and the returned store are passed on to nextScreen(). At start a
 * logged-in user's running order is checked, and if there is one it opens orderScreen(). title,
 * stores, orderScreen and nextScreen are the points a subclass overrides, as OilShareActivity
 * does. The locate button and a granted location permission both call mapUtil.LoPoi, which answers
 * through onSuccess or onFail.
 */
package com.valdevex.www.Share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Interface.MapLoiIml;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.ExistOrderBean;
import com.valdevex.www.Share.Bean.MapStoreListBean;
import com.valdevex.www.Share.Bean.ShareStoreBean;
import com.valdevex.www.Share.ElectricShortShare.ExistOrderActivity;
import com.valdevex.www.Share.ElectricShortShare.ShortShareAppointActivity;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.MapUtil;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 电动车分时租赁: the share stores on the map. Tapping a store picks the return store and opens the
 * booking of a car there; a running order of the user opens its own screen instead.
 */
public class ElectricShareActivity extends BaseActivity implements View.OnClickListener, MapLoiIml, AMap.OnMarkerClickListener {
    /**
     * Request code that onActivityResult matches to tell the return-store pick apart from other
     * results.
     */
    private static final int SELECT_RETURN_STORE = 10;
    @BindView(R.id.service_iv)
    ImageView service_iv;
    @BindView(R.id.lopoi_iv)
    ImageView lopoi_iv;
    @BindView(R.id.zoom_in_re)
    RelativeLayout zoom_in_re;
    @BindView(R.id.zoom_out_re)
    RelativeLayout zoom_out_re;
    private AMap aMap;
    private MapUtil mapUtil = new MapUtil();
    private ShareService service;
    //租借网点
    private ShareStoreBean fetch_store;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_share);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle(title(), null);
        aMap = ((MapView) findViewById(R.id.map_view)).getMap();
        aMap.setOnMarkerClickListener(this);
        service_iv.setOnClickListener(this);
        lopoi_iv.setOnClickListener(this);
        zoom_in_re.setOnClickListener(this);
        zoom_out_re.setOnClickListener(this);
        // The service must exist before loadStores and checkOrder below, since both call it.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        loadStores();
        // The check needs the stored user_id, so it only runs for a logged-in user.
        if (SharedData.getInstance().isLogin()) {
            checkOrder();
        }
        // Request code 100 must equal the one on doSomething's @PermissionSuccess, which starts
        // locating once the permission is granted.
        PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request();
    }

    /**
     * Besides the top bar, this text is sent to the picker as map_from. An override therefore also
     * changes what the picker receives.
     */
    protected String title() {
        return "共享汽车";
    }

    protected Observable<Result<MapStoreListBean>> stores(ShareService service) {
        return service.getShareStoreListNew();
    }

    /**
     * The screen of the user's running order.
     */
    protected Class<? extends Activity> orderScreen() {
        return ExistOrderActivity.class;
    }

    /**
     * The screen that goes on from the fetch and return stores.
     */
    protected Class<? extends Activity> nextScreen() {
        return ShortShareAppointActivity.class;
    }

    private void loadStores() {
        Observable<Result<MapStoreListBean>> ob = stores(service);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<MapStoreListBean>(this) {
            @Override
            protected void onHandleSuccess(MapStoreListBean bean) {
                for (ShareStoreBean store : bean.getList()) {
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(store.getLatitude(), store.getLongitude()))
                            .title(store.getStore_name()));
                    // Attaching the store to its marker lets onMarkerClick get it back without a
                    // lookup. An empty list adds no markers.
                    marker.setObject(store);
                }
            }
        });
    }

    /**
     * A booked order opens with flag 1 (countdown, start of use), one in use with 2.
     */
    private void checkOrder() {
        Observable<Result<ExistOrderBean>> ob = service.checkIsHaveShareOrder(SharedData.getInstance().getString("user_id"));
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ExistOrderBean>(this) {
            @Override
            protected void onHandleSuccess(ExistOrderBean bean) {
                // A null bean means the user has no running order, and the map stays open.
                if (bean != null) {
                    Intent intent = new Intent(ElectricShareActivity.this, orderScreen());
                    intent.putExtra("exist_order", bean);
                    // State 0 (booked) maps to flag 1. Every other state maps to 2. For example,
                    // an order in use with state 1 opens with flag 2.
                    intent.putExtra("flag", bean.getShareCarOrder().getOrder_state() == 0 ? 1 : 2);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_iv:
                startActivity(new Intent(this, ProblemFeedbackActivity.class));
                break;
            case R.id.lopoi_iv:
                // Locating is asynchronous; the result arrives in onSuccess or onFail, since this
                // activity is the listener.
                mapUtil.LoPoi(this, this);
                break;
            case R.id.zoom_in_re:
                aMap.moveCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.zoom_out_re:
                aMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The store is kept in a field because onActivityResult needs it later. The cast holds for
        // markers added by loadStores, each of which gets a ShareStoreBean.
        fetch_store = (ShareStoreBean) marker.getObject();
        Intent intent = new Intent(this, SelectShareGStoreActivity.class);
        intent.putExtra("map_from", title());
        // The picker gets the fetch store id along with the map title.
        intent.putExtra("store_id", fetch_store.getId());
        startActivityForResult(intent, SELECT_RETURN_STORE);
        // Returning true consumes the tap, so the map's own marker handling does not run as well.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled or returns another code, nothing opens.
        if (requestCode == SELECT_RETURN_STORE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, nextScreen());
            // fetch_store was set in onMarkerClick, before the picker was opened.
            intent.putExtra("fetch_store_name", fetch_store.getStore_name());
            intent.putExtra("fetch_store_id", fetch_store.getId());
            intent.putExtra("g_store_name", data.getStringExtra("store_name"));
            intent.putExtra("g_store_id", data.getStringExtra("id"));
            // If the picker sends no coordinates, both default to 0.
            intent.putExtra("g_lat", data.getDoubleExtra("g_lat", 0));
            intent.putExtra("g_lng", data.getDoubleExtra("g_lng", 0));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated with the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        mapUtil.LoPoi(this, this);
    }

    /**
     * Centres the map on the device.
     */
    @Override
    public void onSuccess() {
        // Moves the camera to the located point at zoom level 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapUtil.getLat(), mapUtil.getLng()), 15));
    }

    @Override
    public void onFail() {
        showToast("定位失败");
    }
}
