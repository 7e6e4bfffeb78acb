/*
 * Lists used cars from getOldCarList, filtered by the two tabs of the drop-down menu. Choosing a
 * tab entry stores that tab's url value, reloads the whole list and replaces the adapter with the
 * new answer. A tapped car goes to OldCarDetailActivity as JSON, and search_re opens
 * SearchListActivity. The keyword sent from this screen is always "".
 */
package com.valdevex.www.Buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Buy.Adapter.OldCarAdapter;
import com.valdevex.www.Buy.Bean.OldVechileInformation;
import com.valdevex.www.Buy.HttpService.BuyService;
import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.CustomerView.filter.DropDownMenu;
import com.valdevex.www.CustomerView.filter.interfaces.OnFilterDoneListener;
import com.valdevex.www.R;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 二手车: the used cars, filtered by brand and price through the drop-down menu; search_re opens
 * the search, a car opens its details (extra "car", the record as JSON).
 */
public class OldCarListActivity extends BaseActivity implements View.OnClickListener, OnFilterDoneListener {
    @BindView(R.id.mFilterContentView)
    XListView lv;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.search_re)
    RelativeLayout search_re;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.message_iv)
    ImageView message_iv;
    /**
     * Made once in onCreate and reused by every reload.
     */
    private BuyService service;
    /**
     * The chosen value of each tab of the menu, brand and price range; "" for any.
     */
    private final String[] filters = {"", ""};

    /**
     * The tabs must be added in the order of filters, brand first, because onFilterDone indexes
     * filters by tab position. The first load runs with both filters at "", meaning any.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_car_list);
        ButterKnife.bind(this);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(BuyService.class);
        back_iv.setOnClickListener(this);
        search_re.setOnClickListener(this);
        dropDownMenu.addTab("品牌", new String[]{"不限品牌", "大众", "丰田", "本田"}, new String[]{"", "大众", "丰田", "本田"});
        dropDownMenu.addTab("价格", new String[]{"不限价格", "10万以下", "10-20万", "20万以上"}, new String[]{"", "0-10", "10-20", "20-"});
        dropDownMenu.setOnFilterDoneListener(this);
        // Pull-to-refresh is off, and load-more stays off as XListView starts it, so the list
        // changes only through the filters.
        lv.setPullRefreshEnable(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition goes through the list's wrapping adapter, which allows for the
                // refresh header at position 0, so the car under the finger is the one sent.
                startActivity(new Intent(OldCarListActivity.this, OldCarDetailActivity.class)
                        .putExtra("car", new Gson().toJson(parent.getItemAtPosition(position))));
            }
        });
        loadList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_re:
                startActivity(new Intent(this, SearchListActivity.class));
                break;
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // position is the tab and urlValue is the entry from that tab's second array. Picking
        // "10-20万" on the price tab sets filters[1] to "10-20" and keeps the chosen brand.
        filters[position] = urlValue;
        loadList();
    }

    private void loadList() {
        Observable<Result<List<OldVechileInformation>>> ob = service.getOldCarList(filters[0], filters[1], "");
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<OldVechileInformation>>(this) {
            @Override
            protected void onHandleSuccess(List<OldVechileInformation> cars) {
                lv.setAdapter(new OldCarAdapter(OldCarListActivity.this, cars));
            }
        });
    }
}
