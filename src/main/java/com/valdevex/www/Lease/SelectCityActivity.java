package com.valdevex.www.Lease;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.CustomerView.SortListView.SideBar;
import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

/**
 * 选择城市: the cities by their letters, with the letter index beside them. No lease city list is
 * served, so the list shows its empty state.
 */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.lv)
    ListView sortListView;
    @BindView(R.id.sidebar)
    SideBar sideBar;
    @BindView(R.id.index_tv)
    TextView dialog;
    @BindView(R.id.lo_city_tv)
    TextView lo_city_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择城市", null);
        sideBar.setTextView(dialog);
        sortListView.setEmptyView(findViewById(R.id.city_empty_tv));
    }
}
