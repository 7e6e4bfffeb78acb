/*
 * Shows the order menu, whose four rows each open a different order list. onCreate sets the
 * layout, binds the rows with ButterKnife, adds the back button and title, and then registers the
 * activity as the click listener for every row. onClick maps the clicked row's id to the list
 * activity to start.
 */
package com.valdevex.www.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

public class MyorderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lease_re)
    RelativeLayout lease_re;
    @BindView(R.id.share_re)
    RelativeLayout share_re;
    @BindView(R.id.share_in_day_re)
    RelativeLayout share_in_day_re;
    @BindView(R.id.oil_share_in_day_re)
    RelativeLayout oil_share_in_day_re;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        // Must follow setContentView, since binding searches the inflated layout, and must precede
        // initViews, whose fields stay null until bound.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("我的订单", null);
        initViews();

    }

    private void initViews()
    {
        lease_re.setOnClickListener(this);
        share_re.setOnClickListener(this);
        share_in_day_re.setOnClickListener(this);
        oil_share_in_day_re.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Views with any other id match no case and are ignored.
        switch (v.getId())
        {
            case R.id.lease_re:
                intent = new Intent(MyorderActivity.this, OrderListActivity.class);
                startActivity(intent);
                break;

            case R.id.share_re:
                intent = new Intent(MyorderActivity.this, ShareCarListActivity.class);
                startActivity(intent);
                break;

            case R.id.share_in_day_re:
                // Same steps as the cases above, just with a separate local Intent.
                Intent intent_day = new Intent(MyorderActivity.this, ShareInDayOrderList.class);
                startActivity(intent_day);
                break;

            case R.id.oil_share_in_day_re:
                Intent oil_intent_day = new Intent(MyorderActivity.this, OilInDayOrderList.class);
                startActivity(oil_intent_day);
                break;
        }
    }
}
