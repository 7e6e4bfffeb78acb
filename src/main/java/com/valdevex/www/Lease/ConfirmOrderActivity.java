/*
 * Shows the order confirmation with the three payment rows and the total. The pay button starts
 * PayDepositActivity with a copy of every extra handed on from OrderInfoActivity, so the car,
 * stores and times travel on.
 */
package com.valdevex.www.Lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

/**
 * 确认订单: the order's total and the ways to pay it (Alipay, WeChat, balance); pay_btn goes on to
 * the car's deposit with the extras it was handed.
 */
public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.ali_re)
    RelativeLayout ali_re;
    @BindView(R.id.wx_re)
    RelativeLayout wx_re;
    @BindView(R.id.balance_re)
    RelativeLayout banlance_re;
    @BindView(R.id.ali_check_iv)
    ImageView ali_check_iv;
    @BindView(R.id.wx_check_iv)
    ImageView wx_check_iv;
    @BindView(R.id.balance_check_iv)
    ImageView balance_check_iv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding follows setContentView because the bound rows and check marks are found in that
        // layout.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("确认订单", null);
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are copied as they came, so car_name, store_name, fetch_time and the
                // other keys reach the deposit screen unchanged.
                startActivity(new Intent(ConfirmOrderActivity.this, PayDepositActivity.class).putExtras(getIntent()));
            }
        });
    }
}
