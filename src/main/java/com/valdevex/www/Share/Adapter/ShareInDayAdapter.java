package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.RulesBean;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the long-rent terms of a store and car type: days, rent and deposit of each.
 */
public class ShareInDayAdapter extends BaseAdapter {
    private Context context;
    private List<RulesBean> list;

    public ShareInDayAdapter(Context context, List<RulesBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_store, parent, false);
        }
        RulesBean rule = list.get(position);
        ((TextView) convertView).setText(String.format(Locale.US, "%d天租\n租金%.2f元  押金%.2f元",
                rule.getDay_cost(), rule.getSingle_cost(), rule.getDeposit_cost()));
        return convertView;
    }
}
