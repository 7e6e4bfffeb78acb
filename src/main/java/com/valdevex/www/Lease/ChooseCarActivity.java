/*
 * Builds a tab and a ViewPager page for each entry of the string array R.array.lease_car_types,
 * and the TabLayout takes its titles from getPageTitle. Each page's book button starts
 * BookCarActivity with every extra that LeaseActivity passed here, plus car_name set to that
 * page's class.
 */
package com.valdevex.www.Lease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.R;
import com.valdevex.www.activity.BaseActivity;

/**
 * 选择车型: a tab and page for each car class (R.array.lease_car_types); a page's book button opens
 * BookCarActivity with the lease's choices and the class as car_name.
 */
public class ChooseCarActivity extends BaseActivity {
    @BindView(R.id.tab_indicator)
    TabLayout tab_indicator;
    @BindView(R.id.car_viewpager)
    ViewPager vp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_car);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择车型", null);
        final String[] types = getResources().getStringArray(R.array.lease_car_types);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per array entry; an empty array gives no pages and no tabs.
                return types.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so comparing identity
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // attachToRoot stays false because the page is added to the container a few lines
                // below and returned as this position's key.
                View page = LayoutInflater.from(ChooseCarActivity.this).inflate(R.layout.item_lease_car, container, false);
                page.findViewById(R.id.book_car_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each page's listener keeps its own position, so each button sends its
                        // own class. putExtra comes after putExtras, so this car_name is set last
                        // and replaces any car_name already copied.
                        startActivity(new Intent(ChooseCarActivity.this, BookCarActivity.class)
                                .putExtras(getIntent()).putExtra("car_name", types[position]));
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes exactly the view that instantiateItem added, keeping the pager and the
                // container in step.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tab_indicator.setupWithViewPager(vp);
    }
}
