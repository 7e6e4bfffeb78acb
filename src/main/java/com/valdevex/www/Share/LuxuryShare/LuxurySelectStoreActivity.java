/*
 * Lets the user pick a store in two steps. On create it fetches the city list from ShareService
 * and shows it in city_lv. Tapping a city hides the store and type lists and requests that city's
 * stores, which fill store_lv, with a "暂无门店" text shown when the list is empty. Tapping a store
 * starts BookLuxuryActivity with that store's id and name. Each request goes through
 * compose(bindToLifecycle()) from BaseActivity, and only its onHandleSuccess callback is handled
 * here.
 */
package com.valdevex.www.Share.LuxuryShare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.InDayCityAdapter;
import com.valdevex.www.Share.Adapter.InDayStoreAdapter;
import com.valdevex.www.Share.Adapter.InDayTypeAdapter;
import com.valdevex.www.Share.Bean.InDayCityBean;
import com.valdevex.www.Share.Bean.StoreByCity;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class LuxurySelectStoreActivity extends BaseActivity {
    private ShareService service;
    @BindView(R.id.city_lv)
    ListView city_lv;
    @BindView(R.id.store_lv)
    ListView store_lv;
    @BindView(R.id.type_lv)
    ListView type_lv;
    private InDayCityAdapter cityAdapter;
    private InDayStoreAdapter storeAdapter;
    private InDayTypeAdapter typeAdapter;
    private TextView emptyView;
    private TextView emptyView02;
    /**
     * One third of the display width in pixels. It is set once in onCreate before initViews and
     * initViews02 read it as their empty views' width.
     */
    private int width;
    // 门店id
    private String store_id;
    // 门店名称
    private String store_name;
    private String city_id;
    private String type_id;
    private String type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择门店", null);
        // Binding has to come before initViews and initViews02, because both read the parents of
        // store_lv and type_lv, and so has the width, which both give their empty views.
        ButterKnife.bind(this);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Integer division drops the remainder: a display 1080 px wide gives 360, and one 1081 px
        // wide also gives 360.
        width = outMetrics.widthPixels / 3;
        initViews();
        initViews02();
        // The service must exist before loadData runs, and chooseStore reuses it for every city
        // tap.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        loadData();
    }

    /**
     * city_lv gets its adapter and click listener only when the request succeeds, so before that
     * the list is empty and taps do nothing. The final cityList is captured so the listener
     * indexes the same list the adapter shows.
     */
    private void loadData() {
        Observable<Result<List<InDayCityBean>>> ob_city = service.getLuxuryCarAlreadyCityList();
        ob_city.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<InDayCityBean>>(LuxurySelectStoreActivity.this) {
            @Override
            protected void onHandleSuccess(final List<InDayCityBean> cityList) {
                cityAdapter = new InDayCityAdapter(LuxurySelectStoreActivity.this, cityList);
                city_lv.setAdapter(cityAdapter);
                city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Passes the tapped index to the adapter before the city id is read from
                        // the list.
                        cityAdapter.setPosition(position);
                        // The city's address_city value, not its position, is what chooseStore
                        // sends to getLuxuryCarStore.
                        city_id = cityList.get(position).getAddress_city();
                        // Hiding both lists right away removes the previous city's stores.
                        // store_lv only becomes visible again when chooseStore's request succeeds.
                        store_lv.setVisibility(View.GONE);
                        type_lv.setVisibility(View.GONE);
                        chooseStore(city_id);
                    }
                });
            }
        });
    }
    /**
     * Builds a hidden grey "暂无门店" text one third of the screen wide and attaches it to store_lv's
     * parent. chooseStore toggles its visibility.
     */
    private void initViews() {
        emptyView = new TextView(LuxurySelectStoreActivity.this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView.setPadding(12,10,0,0);
        emptyView.setTextSize(16);
        emptyView.setTextColor(Color.parseColor("#969696"));
        emptyView.setText("暂无门店");
        emptyView.setVisibility(View.GONE);
        ((ViewGroup)store_lv.getParent()).addView(emptyView);
    }
    /**
     * Same as initViews, but the text reads "暂无车型" and is attached to type_lv's parent.
     */
    private void initViews02() {
        emptyView02 = new TextView(LuxurySelectStoreActivity.this);
        emptyView02.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView02.setPadding(12,10,0,0);
        emptyView02.setTextSize(16);
        emptyView02.setTextColor(Color.parseColor("#969696"));
        emptyView02.setText("暂无车型");
        emptyView02.setVisibility(View.GONE);
        ((ViewGroup)type_lv.getParent()).addView(emptyView02);
    }
    /**
     * Each call builds a new InDayStoreAdapter and a new click listener from the returned list,
     * replacing those from the previously chosen city.
     */
    private void chooseStore(final String city_id) {
        Observable<Result<List<StoreByCity>>> ob_store = service.getLuxuryCarStore(city_id);
        ob_store.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<StoreByCity>>(LuxurySelectStoreActivity.this) {
            @Override
            protected void onHandleSuccess(final List<StoreByCity> storeList) {
                store_lv.setVisibility(View.VISIBLE);
                storeAdapter = new InDayStoreAdapter(LuxurySelectStoreActivity.this, storeList);
                store_lv.setAdapter(storeAdapter);
                // An empty list shows the text. A non-empty one hides it, which clears the text
                // left over from an earlier city that had no stores.
                emptyView.setVisibility(storeList.isEmpty() ? View.VISIBLE : View.GONE);
                store_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the captured storeList, the same list the adapter was
                        // built from.
                        storeAdapter.setPosition(position);
                        store_id = storeList.get(position).getId();
                        store_name = storeList.get(position).getStore_name();
                        Intent intent = new Intent(LuxurySelectStoreActivity.this, BookLuxuryActivity.class);
                        // 将选中门店的id和名称传给预订界面
                        intent.putExtra("fetch_store_id", store_id);
                        intent.putExtra("fetch_store_name", store_name);
                        // finish is not called, so this screen stays on the back stack under the
                        // booking screen.
                        startActivity(intent);
                    }});
            }
        });
    }
}
