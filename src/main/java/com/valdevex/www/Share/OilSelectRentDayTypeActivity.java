/*
 * Shows the rental-duration plans for a store and car type, and returns the plan the user taps to
 * the screen that started it. onCreate reads store_id and rent_car_type from the intent and calls
 * loadData. loadData fetches the plans, fills the list and attaches a click handler. A tap formats
 * the plan's costs into strings, puts them in a result intent and finishes.
 */
package com.valdevex.www.Share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.RedDayAdapter;
import com.valdevex.www.Share.Bean.RulesBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.OilInDayShare.OilShareInDayBookActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 租车天数的界面
 */

public class OilSelectRentDayTypeActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    private boolean is_check = false;
    /**
     * Replaced by the server's list on success; clicks read from whichever list is current at that
     * moment.
     */
    private List<RulesBean> list = new ArrayList<>();
    private LinearLayout same_store_lin;
    ShareService service;

    private String share_in_day_type;
    private String store_id;

    private String rent_car_type;
    private String day_type;
    private String cost_info;
    private String deduction_info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_in_day);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择时长", null);

        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        store_id = getIntent().getStringExtra("store_id");
        rent_car_type = getIntent().getStringExtra("rent_car_type");

        loadData();
    }

    //网络获取数据
    public void loadData() {
        showProgressDlg();
        // Formats with at least one integer digit and exactly two decimals. For example, 1200
        // becomes "1200.00" and 0.5 becomes "0.50".
        final DecimalFormat df = new DecimalFormat("#0.00");
        Observable<Result<List<RulesBean>>> ob = service.getOilLongFeeSettingList(store_id,rent_car_type);
        ob
                .compose(this.compose(this.bindToLifecycle()))
                .subscribe(new BaseObserver<List<RulesBean>>(this) {
                    @Override
                    protected void onHandleSuccess(List<RulesBean> ruleListBean) {
                        removeProgressDlg();
                        // The adapter and the click handler both read this same list, so positions
                        // in the view match indexes here.
                        list = ruleListBean;
                        final RedDayAdapter adapter = new RedDayAdapter(OilSelectRentDayTypeActivity.this, list);
                        lv.setAdapter(adapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                share_in_day_type = list.get(position).getId();
                                // For a single cost of 100, a deposit of 2000 and a no-deductible
                                // cost of 20, this yields "租金100.00,押金2000.00,不计免赔20.00", and
                                // deduction_info becomes "20.00".
                                cost_info = "租金" + df.format(list.get(position).getSingle_cost()) +
                                        ",押金" + df.format(list.get(position).getDeposit_cost()) +
                                        ",不计免赔" + df.format(list.get(position).getNo_deductible());
                                deduction_info = df.format(list.get(position).getNo_deductible());
                                // The day count is concatenated as is; for example, 7 gives "7天租".
                                day_type = list.get(position).getDay_cost() +"天租";
                                // This intent is only handed back as result data through setResult
                                // and is never started, so its target class does not decide where
                                // the extras go.
                                Intent intent = new Intent(OilSelectRentDayTypeActivity.this, OilShareInDayBookActivity.class);
                                intent.putExtra("fee_type_tittle", day_type);
                                intent.putExtra("fee_cost_info", cost_info);
                                intent.putExtra("no_deductible_cost", deduction_info);
                                intent.putExtra("fee_type_id", share_in_day_type);
                                // The four extras reach the launching activity only if it started
                                // this screen for a result.
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                            }
                        });
                    }
                });

    }
}
