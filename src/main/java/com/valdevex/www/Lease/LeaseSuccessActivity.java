/*
 * Ends the lease flow with two buttons. One asks the application singleton to go to the main
 * activity; the other starts OrderListActivity on top of this screen.
 */
package com.valdevex.www.Lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.OrderListActivity;
import com.valdevex.www.activity.BaseActivity;

/**
 * 租车成功: to_main_btn goes back to the home screen, check_order_btn opens the lease orders.
 */
public class LeaseSuccessActivity extends BaseActivity {
    @BindView(R.id.to_main_btn)
    Button to_main_btn;
    @BindView(R.id.check_order_btn)
    Button check_order_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_success);
        ButterKnife.bind(this);
        // Only a title is set on the top bar; no back button is added here.
        setTopBarTitle("租车成功", null);
        to_main_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation is left to the application object's gotoMainActivity, and this
                // screen starts no Intent of its own for it.
                MyApplication.getInstance().gotoMainActivity();
            }
        });
        check_order_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order list starts on top of this screen, so Back from it returns here.
                startActivity(new Intent(LeaseSuccessActivity.this, OrderListActivity.class));
            }
        });
    }
}
