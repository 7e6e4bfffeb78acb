/*
 * Shows the booking summary for one car. onCreate copies the car name, both cities and stores, and
 * both times from the starting Intent into the layout. The times and the day count are formatted
 * with LeaseActivity's static helpers, so they read the same as on the lease screen. The booking
 * button forwards every extra it received unchanged to OrderInfoActivity, so each later screen
 * reads the same keys.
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
 * 预订车辆: the car and the lease's cities, stores and times as ChooseCarActivity hands them;
 * book_btn goes on to the order's details with the same extras.
 */
public class BookCarActivity extends BaseActivity {
    @BindView(R.id.picker_time_re)
    RelativeLayout picker_time_re;
    @BindView(R.id.lease_time_re)
    RelativeLayout lease_time_re;
    @BindView(R.id.lease_day_tv)
    TextView lease_day_tv;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.day_tv)
    TextView day_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.g_date_tv)
    TextView g_date_tv;
    @BindView(R.id.g_day_tv)
    TextView g_day_tv;
    @BindView(R.id.g_time_tv)
    TextView g_time_tv;
    @BindView(R.id.city_name_tv)
    TextView city_name_tv;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.g_city_name_tv)
    TextView g_city_name_tv;
    @BindView(R.id.g_store_name_tv)
    TextView g_store_name_tv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.g_time_re)
    RelativeLayout g_time_re;
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.book_btn)
    Button book_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_car);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("预订车辆", null);
        Intent intent = getIntent();
        car_name_tv.setText(intent.getStringExtra("car_name"));
        city_name_tv.setText(intent.getStringExtra("city_name"));
        store_name_tv.setText(intent.getStringExtra("store_name"));
        g_city_name_tv.setText(intent.getStringExtra("g_city_name"));
        g_store_name_tv.setText(intent.getStringExtra("g_store_name"));
        // A missing extra reads as 0, the epoch, so the date would show the epoch in the device's
        // time zone and leaseDays(0, 0) would give 0天.
        long fetchTime = intent.getLongExtra("fetch_time", 0);
        long backTime = intent.getLongExtra("back_time", 0);
        // The weekday view is passed here, so the weekday shows on this screen; OrderInfoActivity
        // passes null for it instead.
        LeaseActivity.showTime(fetchTime, date_tv, day_tv, time_tv);
        LeaseActivity.showTime(backTime, g_date_tv, g_day_tv, g_time_tv);
        lease_day_tv.setText(LeaseActivity.leaseDays(fetchTime, backTime));
        book_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtras(getIntent()) copies all of this screen's extras, car_name included,
                // onto the Intent for the order details.
                startActivity(new Intent(BookCarActivity.this, OrderInfoActivity.class).putExtras(getIntent()));
            }
        });
    }
}
