/*
 * Runs a three-step picker with a city column, a store column and a car type column, each filled
 * by a ShareService request that a click in the column to its left starts. onCreate must bind the
 * views, then size and add the two empty-list placeholders, before it creates the service and
 * loads cities. Clicks store city_id, store_id and store_name in fields. A type click reads them
 * along with its own type and type_id and passes all five as extras to
 * ShareInDaySelectRentTypeActivity. Each request goes through compose(bindToLifecycle()) and hands
 * its list to onHandleSuccess of a BaseObserver.
 */
package com.valdevex.www.Share.ElectricInDayShare;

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
import com.valdevex.www.Share.Bean.CarTypeBean;
import com.valdevex.www.Share.Bean.InDayCityBean;
import com.valdevex.www.Share.Bean.StoreByCity;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class SelectCarTypeActivity extends BaseActivity {

    @BindView(R.id.city_lv)
    ListView city_lv;

    @BindView(R.id.store_lv)
    ListView store_lv;

    @BindView(R.id.type_lv)
    ListView type_lv;

    private ShareService service;
    private InDayCityAdapter cityAdapter;
    private InDayStoreAdapter storeAdapter;
    private InDayTypeAdapter typeAdapter;
    /**
     * Picks from the earlier columns, kept until the next click in that column overwrites them and
     * read when a type is clicked.
     */
    private String city_id;
    private String store_id;
    private String type_id;
    private String type;
    private String store_name;
    private int width;
    /**
     * Placeholders for the store and type columns, created once in onCreate and shown or hidden
     * after each load.
     */
    private TextView emptyView;
    private TextView emptyView02;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_type);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择车型", null);
        // Binding looks up views in the content set just above, so it must follow setContentView
        // and precede initViews, which reads store_lv and type_lv.
        ButterKnife.bind(this);
        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Each column gets a third of the screen width. For example, 1080 px gives 360 px per
        // column. initViews and initViews02 give it to the placeholders, so it comes first.
        width = outMetrics.widthPixels / 3;
        initViews();
        initViews02();
        // Created before loadData, which uses it at once; chooseStore and chooseType reuse the
        // same instance.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        loadData();


    }

    /**
     * Fetches the city list once and, on success, installs an adapter and click listener. The
     * listener keeps the fetched list, so a clicked position indexes into the list on screen.
     */
    private void loadData() {
        Observable<Result<List<InDayCityBean>>> ob_city = service.getInDayCityList();
        ob_city.compose(this.compose(this.bindToLifecycle()))
                .subscribe(new BaseObserver<List<InDayCityBean>>(this) {
                    @Override
                    protected void onHandleSuccess(final List<InDayCityBean> cityList) {
                        cityAdapter = new InDayCityAdapter(SelectCarTypeActivity.this, cityList);
                        city_lv.setAdapter(cityAdapter);
                        city_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                cityAdapter.setPosition(position);
                                // city_id is the item's getAddress_city value, and this value goes
                                // to the store request and later to the extras.
                                city_id = cityList.get(position).getAddress_city();
                                // A city click hides both columns to its right and the type
                                // placeholder, then loads stores; the store placeholder keeps its
                                // state until that load sets it.
                                store_lv.setVisibility(View.GONE);
                                type_lv.setVisibility(View.GONE);
                                emptyView02.setVisibility(View.GONE);
                                chooseStore(city_id);
                            }
                        });
                    }
                });

    }

    private void initViews() {
        // Placeholder text for an empty store column. It starts hidden, shows when a city has no
        // stores, and is added to store_lv's parent, so store_lv must already be bound and
        // attached.
        emptyView = new TextView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is in px; text size 16 is in sp.
        emptyView.setPadding(12, 10, 0, 0);
        emptyView.setTextSize(16);
        emptyView.setTextColor(Color.parseColor("#969696"));
        emptyView.setText("暂无门店");
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) store_lv.getParent()).addView(emptyView);
    }


    private void initViews02() {
        // Placeholder text for an empty type column. It starts hidden, shows when a store has no
        // car types, and is added to type_lv's parent.
        emptyView02 = new TextView(this);
        emptyView02.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView02.setPadding(12, 10, 0, 0);
        emptyView02.setTextSize(16);
        emptyView02.setTextColor(Color.parseColor("#969696"));
        emptyView02.setText("暂无车型");
        emptyView02.setVisibility(View.GONE);
        ((ViewGroup) type_lv.getParent()).addView(emptyView02);
    }

    /**
     * Loads the stores of one city and replaces the store column's adapter and click listener with
     * ones built on the new list.
     */
    private void chooseStore(String city_id) {

        Observable<Result<List<StoreByCity>>> ob_store = service.getStoreLongByCity(city_id);
        ob_store.compose(this.compose(this.bindToLifecycle()))
                .subscribe(new BaseObserver<List<StoreByCity>>(this) {
                    @Override
                    protected void onHandleSuccess(final List<StoreByCity> storeList) {
                        // The column is shown even when the list is empty, so the placeholder
                        // beside it carries the message.
                        store_lv.setVisibility(View.VISIBLE);
                        storeAdapter = new InDayStoreAdapter(SelectCarTypeActivity.this, storeList);
                        store_lv.setAdapter(storeAdapter);
                        // An empty result, for example zero stores, makes the placeholder visible;
                        // one or more stores hide it.
                        emptyView.setVisibility(storeList.isEmpty() ? View.VISIBLE : View.GONE);

                        store_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                storeAdapter.setPosition(position);
                                // Saved now and read only when a type is clicked.
                                store_id = storeList.get(position).getId();
                                store_name = storeList.get(position).getStore_name();
                                // Hidden until this store's types load, so a type of the
                                // previous store cannot be picked with this store.
                                type_lv.setVisibility(View.GONE);
                                chooseType(store_id);
                            }
                        });

                    }
                });
    }


    /**
     * Loads the car types of one store and replaces the type column's adapter and listener; the
     * placeholder appears only for an empty result.
     */
    private void chooseType(String store_id) {
        Observable<Result<List<CarTypeBean>>> ob_type = service.getLongCarByStoreId(store_id);
        ob_type.compose(this.compose(this.bindToLifecycle()))
                .subscribe(new BaseObserver<List<CarTypeBean>>(this) {
                    @Override
                    protected void onHandleSuccess(final List<CarTypeBean> carTypeList) {
                        type_lv.setVisibility(View.VISIBLE);
                        typeAdapter = new InDayTypeAdapter(SelectCarTypeActivity.this, carTypeList);
                        type_lv.setAdapter(typeAdapter);
                        emptyView02.setVisibility(carTypeList.isEmpty() ? View.VISIBLE : View.GONE);
                        type_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The extras combine this item's type and type_id with the city
                                // and store saved by earlier clicks; a city or store click hides
                                // this column until the following types load.
                                type = carTypeList.get(position).getType();
                                type_id = carTypeList.get(position).getId();
                                Intent intent = new Intent(SelectCarTypeActivity.this, ShareInDaySelectRentTypeActivity.class);
                                intent.putExtra("city_id", city_id);
                                intent.putExtra("store_id", store_id);
                                intent.putExtra("type", type);
                                intent.putExtra("type_id", type_id);
                                intent.putExtra("store_name", store_name);
                                // This activity is not finished, so going back returns to the
                                // picker with its columns as they were left.
                                startActivity(intent);


                            }
                        });
                    }
                });


    }
}
