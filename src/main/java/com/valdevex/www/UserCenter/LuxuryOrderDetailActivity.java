package com.valdevex.www.UserCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Detail screen of a luxury-car order: an in-day order (ShareInDayOrderDetailActivity) under its
 * own title.
 */
public class LuxuryOrderDetailActivity extends ShareInDayOrderDetailActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBarTitle("豪车订单详情", null);
    }
}
