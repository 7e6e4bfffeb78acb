/*
 * Reads the deposit type and the amount from the launching intent and shows the amount. Each tap
 * of the button sends one withdrawal request for the stored user. Only a success answer closes the
 * screen; failures stay on it through BaseObserver's toasts.
 */
package com.valdevex.www.UserCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;

/**
 * 提现页面: withdraws the amount the wallet hands over ("money", or "balance_count" for the
 * balance) of the deposit "type"; done, it closes with RESULT_OK.
 */
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.withdraw_btn)
    Button withdraw_btn;

    private UserCenterService service;
    private String type;
    private double money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("提现", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        type = getIntent().getStringExtra("type");
        // The "money" extra wins; without it the "balance_count" extra is the default, and without
        // both the amount is 0. Example: with only balance_count=12.5 the amount is 12.5.
        money = getIntent().getDoubleExtra("money", getIntent().getDoubleExtra("balance_count", 0));
        // The pattern gives at least one integer digit and two decimals: 0 shows "0.00" and 3.5
        // shows "3.50".
        money_tv.setText(new DecimalFormat("#0.00").format(money));
        withdraw_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdraw();
            }
        });
    }

    private void withdraw() {
        // The amount goes as the double's own text, so 12.5 is sent as "12.5" and not as the shown
        // "12.50". A user id that was never stored is sent as "".
        Observable<Result<Object>> ob = service.doWithdraw(SharedData.getInstance().getString("user_id"), type, "" + money);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("提现申请已提交");
                // The result is set before finish so the opener's onActivityResult sees RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
