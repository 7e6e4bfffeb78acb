package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.ShareStoreBean;

import java.util.List;

/**
 * Rows of share stores to pick from, each showing the store's name.
 */
public class SelectShareStoreAdapter extends BaseAdapter {
    private Context context;
    private List<ShareStoreBean> list;

    public SelectShareStoreAdapter(Context context, List<ShareStoreBean> list) {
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
        ((TextView) convertView).setText(list.get(position).getStore_name());
        return convertView;
    }
}
