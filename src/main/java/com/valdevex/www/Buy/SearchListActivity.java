/*
 * Searches used cars by the text of search_edit. A tap on search_tv sends that text as keyword,
 * with brand and price left at "", and shows the answer in the list through a new adapter each
 * time. Nothing loads before the first tap. A tapped car opens OldCarDetailActivity with its
 * record as JSON.
 */
package com.valdevex.www.Buy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Buy.Adapter.OldCarAdapter;
import com.valdevex.www.Buy.Bean.OldVechileInformation;
import com.valdevex.www.Buy.HttpService.BuyService;
import com.valdevex.www.CustomerView.XListView.XListView;
import com.valdevex.www.R;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * 搜索二手车: search_tv lists the used cars whose name holds the text of search_edit, empty_iv
 * when none does; a car opens its details.
 */
public class SearchListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.search_lv)
    XListView lv;
    @BindView(R.id.search_re)
    RelativeLayout search_re;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_tv)
    TextView search_tv;
    @BindView(R.id.empty_iv)
    ImageView empty_iv;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    private BuyService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        ButterKnife.bind(this);
        // The service is made once and reused by every search.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(BuyService.class);
        back_iv.setOnClickListener(this);
        search_tv.setOnClickListener(this);
        // The list only shows answers to searches, so pull-to-refresh is turned off and load-more
        // stays off.
        lv.setPullRefreshEnable(false);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition allows for XListView's header at position 0, so the tapped
                // row's car is the one passed on.
                startActivity(new Intent(SearchListActivity.this, OldCarDetailActivity.class)
                        .putExtra("car", new Gson().toJson(parent.getItemAtPosition(position))));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
                search();
                break;
        }
    }

    /**
     * The text is sent as typed, without trimming. Each tap sends a new request, even when the
     * text has not changed.
     */
    private void search() {
        Observable<Result<List<OldVechileInformation>>> ob = service.getOldCarList("", "", search_edit.getText().toString());
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<OldVechileInformation>>(this) {
            @Override
            protected void onHandleSuccess(List<OldVechileInformation> cars) {
                // Replacing the adapter drops the earlier results, so the list holds only the
                // latest answer.
                lv.setAdapter(new OldCarAdapter(SearchListActivity.this, cars));
                // Set after the first answer, so that the empty picture does not show before a search.
                lv.setEmptyView(empty_iv);
            }
        });
    }
}
