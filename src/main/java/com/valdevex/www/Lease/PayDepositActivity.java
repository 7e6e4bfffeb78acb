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
 * 支付押金: the handed car's deposit and the ways to pay it (Alipay, WeChat); pay_btn goes on to
 * LeaseSuccessActivity.
 */
public class PayDepositActivity extends BaseActivity {
    @BindView(R.id.deposit_price_tv)
    TextView deposit_price_tv;
    @BindView(R.id.ali_re)
    RelativeLayout ali_re;
    @BindView(R.id.wx_re)
    RelativeLayout wx_re;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.ali_check_iv)
    ImageView ali_check_iv;
    @BindView(R.id.wx_check_iv)
    ImageView wx_check_iv;
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.car_iv)
    ImageView car_iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("支付押金", null);
        car_name_tv.setText(getIntent().getStringExtra("car_name"));
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayDepositActivity.this, LeaseSuccessActivity.class));
            }
        });
    }
}
