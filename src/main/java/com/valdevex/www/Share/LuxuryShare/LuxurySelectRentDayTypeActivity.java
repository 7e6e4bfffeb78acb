/*
 * Lists rental duration fee settings for one store and car type, and hands the tapped one back to
 * its caller. onCreate reads store_id and rent_car_type from the intent, then loadData fetches the
 * settings. On a tap, the chosen setting's id and formatted texts go into a result intent and the
 * screen finishes.
 */
package com.valdevex.www.Share.LuxuryShare;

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
import com.valdevex.www.Share.Bean.LuxuryRuleListBean;
import com.valdevex.www.Share.Bean.RulesBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LuxurySelectRentDayTypeActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView lv;
    ShareService service;
    private LinearLayout same_store_lin;
    private String share_in_day_type;
    private boolean is_check = false;
    /**
     * Replaced by the server list on success; the click listener reads it at tap time.
     */
    private List<RulesBean> list = new ArrayList<>();
    private String day_type;
    private String cost_info;
    private String deduction_info;
    private String store_id;
    private String rent_car_type;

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

    public void loadData() {
        // The progress dialog is removed in the success callback.
        showProgressDlg();
        // Two decimals with at least one integer digit: 1500 gives 1500.00 and 0.5 gives 0.50.
        final DecimalFormat df = new DecimalFormat("#0.00");
        Observable<Result<LuxuryRuleListBean>> ob = service.getLuxuryCarFeeSeeting(store_id, rent_car_type);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<LuxuryRuleListBean>(LuxurySelectRentDayTypeActivity.this) {
            @Override
            protected void onHandleSuccess(LuxuryRuleListBean ruleListBean) {
                removeProgressDlg();
                list = ruleListBean.getFeeSeetingList();
                RedDayAdapter adapter = new RedDayAdapter(LuxurySelectRentDayTypeActivity.this, list);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped setting's id becomes fee_type_id in BookLuxuryActivity.
                        share_in_day_type = list.get(position).getId();
                        // Rent, deposit and deductible amounts are joined into one line, which the
                        // booking screen shows as the fee text.
                        cost_info = "租金" + df.format(list.get(position).getSingle_cost()) + ",押金" + df.format(list.get(position).getDeposit_cost()) +
                                ",不计免赔" + df.format(list.get(position).getNo_deductible());
                        // The deductible amount alone, in the same two-decimal form, for the
                        // booking screen's deduction text.
                        deduction_info = df.format(list.get(position).getNo_deductible());
                        // The day count plus a suffix, so 3 gives 3天租, used as the title on the
                        // booking screen.
                        day_type = list.get(position).getDay_cost() + "天租";
                        // This intent only carries the result: setResult does not start
                        // BookLuxuryActivity, and the caller receives the extras in
                        // onActivityResult under request code 55.
                        Intent intent = new Intent(LuxurySelectRentDayTypeActivity.this, BookLuxuryActivity.class);
                        intent.putExtra("fee_type_tittle", day_type);
                        intent.putExtra("fee_cost_info", cost_info);
                        intent.putExtra("no_deductible_cost", deduction_info);
                        intent.putExtra("fee_type_id", share_in_day_type);
                        // RESULT_OK is required, or the caller ignores the extras.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
