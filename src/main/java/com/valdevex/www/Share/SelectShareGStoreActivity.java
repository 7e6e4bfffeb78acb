/*
 * Shows a list of stores fetched from the server and hands the one the user taps back to the
 * calling screen through setResult, then closes. onCreate reads the intent extras to pick a title
 * and exactly one of four loaders: "map_from" wins first, then "select_store_return_from", then
 * "in_day", and otherwise the default list. Each loader shows a progress dialog and subscribes to
 * a ShareService observable bound to this activity's lifecycle. On success it fills the ListView
 * and installs a click listener that puts "store_name" and "id" (plus "g_lat"/"g_lng" on some
 * paths) into the result. The return-store path first asks the server to change the order's store
 * and only returns the choice once that call succeeds.
 */
package com.valdevex.www.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.SelectShareStoreAdapter;
import com.valdevex.www.Share.Adapter.SelectStoreByCityAdapter;
import com.valdevex.www.Share.Bean.ShareStoreBean;
import com.valdevex.www.Share.Bean.StoreByCity;
import com.valdevex.www.Share.ElectricInDayShare.ShareInDaySelectRentTypeActivity;
import com.valdevex.www.Share.ElectricShortShare.BeginUseCarActivity;
import com.valdevex.www.Share.ElectricShortShare.ExistOrderActivity;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.OilInDayShare.OilShareInDayBookActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class SelectShareGStoreActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until after setContentView and bind
     * have run.
     */
    @BindView(R.id.lv)
    ListView listView;
    /**
     * Created in onCreate before any loader runs; every loader except the click handler in
     * loadReturnStore reads this field.
     */
    private ShareService shareService;
    private List<ShareStoreBean> list;
    /**
     * Set only on the return-store path. "oilinday" selects the oil change-store call, "begin"
     * selects the begin-use result target, and any other value falls to the default return-store
     * call.
     */
    private String from;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_select_g_store);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        // The title depends only on "in_day": "fetch" gives the pick-up title, any other value the
        // return title, and a missing extra the generic return title. This is separate from which
        // loader runs below.
        if (getIntent().hasExtra("in_day")) {
            if ("fetch".equals(getIntent().getStringExtra("in_day"))) {
                setTopBarTitle("选择取车门店", null);
            } else {
                setTopBarTitle("选择还车门店", null);
            }
        } else
            setTopBarTitle("选择还车网点", null);
        // Must be assigned before the loaders below, since each one calls shareService directly.
        shareService = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // A "map_from" extra overrides the other extras, even if "in_day" or
        // "select_store_return_from" are also present.
        if (getIntent().hasExtra("map_from"))
            loadMapStoreData();
        else {
            if (getIntent().hasExtra("select_store_return_from")) {
                from = getIntent().getStringExtra("select_store_return_from");
                loadReturnStore();
            } else if (getIntent().hasExtra("in_day")) {
                //短租选择取车门店
                loadInDayData();
            } else
                loadData();
        }
    }

    /**
     * Default path: fetches the full store list with no parameters and returns only name and id,
     * with no coordinates.
     */
    private void loadData() {
        showProgressDlg();
        Observable<Result<List<ShareStoreBean>>> ob = shareService.getShareStoreList();
        ob.compose(this.compose(this.bindToLifecycle())).subscribe(new BaseObserver<List<ShareStoreBean>>(this) {
            @Override
            protected void onHandleSuccess(final List<ShareStoreBean> shareStoreBeenList) {
                removeProgressDlg();
                SelectShareStoreAdapter adapter = new SelectShareStoreAdapter(SelectShareGStoreActivity.this, shareStoreBeenList);
                listView.setAdapter(adapter);
                // The listener captures the same final list given to the adapter, so the clicked
                // position indexes the tapped store directly.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String name = shareStoreBeenList.get(position).getStore_name();
                        Intent intent = new Intent(SelectShareGStoreActivity.this, ShareInDaySelectRentTypeActivity.class);
                        intent.putExtra("store_name", name);
                        intent.putExtra("id", shareStoreBeenList.get(position).getId());
                        // The result is set before finish so that the caller's onActivityResult
                        // receives these extras.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    //短租根据城市获取长租门店
    private void loadInDayData() {
        // Passes the "city_id", "type_id" and "type" extras straight to the service; an absent
        // extra is passed as null.
        showProgressDlg();
        Observable<Result<List<StoreByCity>>> ob = shareService.getStoreLongByFeeSetting(getIntent().getStringExtra("city_id"), getIntent().getStringExtra("type_id"), getIntent().getStringExtra("type"));
        ob.compose(this.compose(this.bindToLifecycle())).subscribe(new BaseObserver<List<StoreByCity>>(this) {
            @Override
            protected void onHandleSuccess(final List<StoreByCity> shareStoreBeenList) {
                removeProgressDlg();
                // Uses StoreByCity items and their own adapter, but the result carries the same
                // "store_name"/"id" keys as loadData.
                SelectStoreByCityAdapter adapter = new SelectStoreByCityAdapter(SelectShareGStoreActivity.this, shareStoreBeenList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String name = shareStoreBeenList.get(position).getStore_name();
                        //给筛选门店后跳转的页面设置门店名和id
                        Intent intent = new Intent(SelectShareGStoreActivity.this, ShareInDaySelectRentTypeActivity.class);
                        intent.putExtra("store_name", name);
                        intent.putExtra("id", shareStoreBeenList.get(position).getId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Lists the stores returned for the "store_id" extra. A tap does not return at once: it first
     * sends "order_no" and the chosen store id to the server, and returns only when that call
     * succeeds.
     */
    private void loadReturnStore() {
        showProgressDlg();
        Observable<Result<List<ShareStoreBean>>> ob = shareService.getStoreReturnList(getIntent().getStringExtra("store_id"));
        ob.compose(this.compose(this.bindToLifecycle())).subscribe(new BaseObserver<List<ShareStoreBean>>(this) {
            @Override
            protected void onHandleSuccess(final List<ShareStoreBean> shareStoreBeenList) {
                removeProgressDlg();
                SelectShareStoreAdapter adapter = new SelectShareStoreAdapter(SelectShareGStoreActivity.this, shareStoreBeenList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Declared final so that the nested success observers can read it after
                        // the click handler has returned.
                        final String name = shareStoreBeenList.get(position).getStore_name();
                        // A second dialog is shown for the change request, and the success handler
                        // below dismisses it.
                        showProgressDlg();
                        ShareService shareService = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
                        // If the change call does not succeed, neither success handler runs, so
                        // the activity stays open and no result is set.
                        if ("oilinday".equals(from)) {
                            Observable<Result<Object>> ob02 = shareService.getChangeOilStore(getIntent().getStringExtra("order_no"), shareStoreBeenList.get(position).getId());
                            ob02.compose(SelectShareGStoreActivity.this.compose(SelectShareGStoreActivity.this.bindToLifecycle())).subscribe(new BaseObserver<Object>(SelectShareGStoreActivity.this) {
                                @Override
                                protected void onHandleSuccess(Object o) {
                                    removeProgressDlg();
                                    Intent intent = new Intent(SelectShareGStoreActivity.this, OilShareInDayBookActivity.class);
                                    intent.putExtra("store_name", name);
                                    intent.putExtra("id", shareStoreBeenList.get(position).getId());
                                    // Coordinates are added here, unlike in loadData and
                                    // loadInDayData, so the caller can locate the chosen store.
                                    intent.putExtra("g_lat", shareStoreBeenList.get(position).getLatitude());
                                    intent.putExtra("g_lng", shareStoreBeenList.get(position).getLongitude());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            Observable<Result<Object>> ob = shareService.changeReturnStore(getIntent().getStringExtra("order_no"), shareStoreBeenList.get(position).getId());
                            ob.compose(SelectShareGStoreActivity.this.compose(SelectShareGStoreActivity.this.bindToLifecycle())).subscribe(new BaseObserver<Object>(SelectShareGStoreActivity.this) {
                                @Override
                                protected void onHandleSuccess(Object o) {
                                    removeProgressDlg();
                                    Intent intent = null;
                                    // Only the class named in the Intent differs between "begin"
                                    // and the other values; the extras are the same in both
                                    // branches.
                                    if ("begin".equals(from))
                                        intent = new Intent(SelectShareGStoreActivity.this, BeginUseCarActivity.class);
                                    else
                                        intent = new Intent(SelectShareGStoreActivity.this, ExistOrderActivity.class);
                                    intent.putExtra("store_name", name);
                                    intent.putExtra("id", shareStoreBeenList.get(position).getId());
                                    intent.putExtra("g_lat", shareStoreBeenList.get(position).getLatitude());
                                    intent.putExtra("g_lng", shareStoreBeenList.get(position).getLongitude());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }

                    }
                });
            }
        });
    }

    /**
     * Uses the same "store_id" endpoint as loadReturnStore, but a tap returns the store and its
     * coordinates immediately, with no server call to change the store.
     */
    private void loadMapStoreData() {
        showProgressDlg();
        Observable<Result<List<ShareStoreBean>>> ob = shareService.getStoreReturnList(getIntent().getStringExtra("store_id"));
        ob.compose(this.compose(this.bindToLifecycle())).subscribe(new BaseObserver<List<ShareStoreBean>>(this) {
            @Override
            protected void onHandleSuccess(final List<ShareStoreBean> shareStoreBeenList) {
                removeProgressDlg();
                SelectShareStoreAdapter adapter = new SelectShareStoreAdapter(SelectShareGStoreActivity.this, shareStoreBeenList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(SelectShareGStoreActivity.this, ElectricShareActivity.class);
                        intent.putExtra("store_name", shareStoreBeenList.get(position).getStore_name());
                        intent.putExtra("id", shareStoreBeenList.get(position).getId());
                        intent.putExtra("g_lat", shareStoreBeenList.get(position).getLatitude());
                        intent.putExtra("g_lng", shareStoreBeenList.get(position).getLongitude());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
