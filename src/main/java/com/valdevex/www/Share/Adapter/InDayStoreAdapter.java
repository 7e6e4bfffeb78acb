package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.StoreByCity;

import java.util.List;

/**
 * The stores of a city as SelectStoreByCityAdapter shows them, the picked one (setPosition) in
 * green.
 */
public class InDayStoreAdapter extends SelectStoreByCityAdapter {
    private Context context;
    private int position = -1;

    public InDayStoreAdapter(Context context, List<StoreByCity> list) {
        super(context, list);
        this.context = context;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setTextColor(ContextCompat.getColor(context, position == this.position ? R.color.green : R.color.black));
        return row;
    }
}
