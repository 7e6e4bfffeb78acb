package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.RulesBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Rows of long-rent durations, in red: the days with the rent and the deposit of each fee setting.
 */
public class RedDayAdapter extends BaseAdapter {
    private Context context;
    private List<RulesBean> list;
    private DecimalFormat df = new DecimalFormat("#0.00");

    public RedDayAdapter(Context context, List<RulesBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_red_day, parent, false);
        }
        RulesBean bean = list.get(position);
        ((TextView) convertView).setText(bean.getDay_cost() + "天租　租金" + df.format(bean.getSingle_cost())
                + "元　押金" + df.format(bean.getDeposit_cost()) + "元");
        return convertView;
    }
}
