package com.valdevex.www.Lease;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

/**
 * 选择门店: the city's areas beside the area's stores. No lease store list is served, so both lists
 * show their empty state.
 */
public class SelectStoreActivity extends BaseActivity {
    @BindView(R.id.area_lv)
    ListView area_lv;
    @BindView(R.id.store_lv)
    ListView store_lv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择门店", null);
        area_lv.setEmptyView(findViewById(R.id.area_empty_tv));
        store_lv.setEmptyView(findViewById(R.id.store_empty_tv));
    }
}
