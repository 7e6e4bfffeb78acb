package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.CarTypeBean;

import java.util.List;

/**
 * Rows of a store's car types, each showing the type's name.
 */
public class InDayTypeAdapter extends BaseAdapter {
    private Context context;
    private List<CarTypeBean> list;

    public InDayTypeAdapter(Context context, List<CarTypeBean> list) {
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
        ((TextView) convertView).setText(list.get(position).getType());
        return convertView;
    }
}
