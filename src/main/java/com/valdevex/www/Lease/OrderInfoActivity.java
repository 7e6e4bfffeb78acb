/*
 * Fills the order details from the extras that BookCarActivity forwards. It shows the car name,
 * the pick-up and return stores, both times and the day count, and offers fields for the renter's
 * phone, name and ID number. Times go through LeaseActivity's showTime and leaseDays, so they
 * match the earlier screens. The submit row starts ConfirmOrderActivity with the same extras
 * copied over.
 */
package com.valdevex.www.Lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

/**
 * 订单信息: the car, times, days and stores BookCarActivity hands on, with the renter's phone, name
 * and ID number; submit_re goes on to confirming the order with the same extras.
 */
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.lease_date_tv)
    TextView lease_date_tv;
    @BindView(R.id.lease_time_tv)
    TextView lease_time_tv;
    @BindView(R.id.g_time_tv)
    TextView g_time_tv;
    @BindView(R.id.g_date_tv)
    TextView g_date_tv;
    @BindView(R.id.lease_day_tv)
    TextView lease_day_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.lease_price_info_tv)
    TextView lease_price_info_tv;
    @BindView(R.id.lease_price_tv)
    TextView lease_price_tv;
    @BindView(R.id.service_charge_tv)
    TextView service_charge_tv;
    @BindView(R.id.instruction_tv)
    TextView instruction_tv;
    @BindView(R.id.instruction_info_tv)
    TextView instruction_info_tv;
    @BindView(R.id.deduction_info_tv)
    TextView deduction_info_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.submit_re)
    RelativeLayout submit_re;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.idCard_edit)
    EditText idCard_edit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // Binding follows setContentView because the bound views and edit fields belong to that
        // layout.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("订单信息", null);
        Intent intent = getIntent();
        car_name_tv.setText(intent.getStringExtra("car_name"));
        // The location rows show the stores only; the city extras stay in the Intent and travel on
        // through the forwarded extras.
        lease_lo_tv.setText(intent.getStringExtra("store_name"));
        g_lo_tv.setText(intent.getStringExtra("g_store_name"));
        // A missing time reads as 0, the epoch, which leaseDays turns into 0天.
        long fetchTime = intent.getLongExtra("fetch_time", 0);
        long backTime = intent.getLongExtra("back_time", 0);
        // Passing null for the weekday view makes showTime set only the date and the time of day.
        LeaseActivity.showTime(fetchTime, lease_date_tv, null, lease_time_tv);
        LeaseActivity.showTime(backTime, g_date_tv, null, g_time_tv);
        lease_day_tv.setText(LeaseActivity.leaseDays(fetchTime, backTime));
        submit_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtras(getIntent()) forwards the received extras as a whole to the
                // confirmation screen.
                startActivity(new Intent(OrderInfoActivity.this, ConfirmOrderActivity.class).putExtras(getIntent()));
            }
        });
    }
}
