package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdevex.www.R;

import java.util.HashMap;
import java.util.List;

/**
 * Pages of fee rules, one per car, each listing that car's rule lines. The view of each page is
 * kept by position for DynamicHeightViewPager, which takes the height of the current one.
 */
public class RuleAdapter extends PagerAdapter {
    private Context context;
    private List<List<String>> list;
    private HashMap<Integer, View> mChildrenViews = new HashMap<>();

    public RuleAdapter(Context context, List<List<String>> list) {
        this.context = context;
        this.list = list;
    }

    public HashMap<Integer, View> getmChildrenViews() {
        return mChildrenViews;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView rules_tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_rule, container, false);
        rules_tv.setText(TextUtils.join("\n", list.get(position)));
        container.addView(rules_tv);
        mChildrenViews.put(position, rules_tv);
        return rules_tv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
