/*
 * Reuses the long-rent term rows and recolours each one red.
 */
package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.RulesBean;

import java.util.List;

/**
 * The long-rent terms of ShareInDayAdapter (days, rent and deposit of each fee setting), in red.
 */
public class RedDayAdapter extends ShareInDayAdapter {

    public RedDayAdapter(Context context, List<RulesBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The colour is set after the parent's getView, so red replaces the parent's green or
        // black and every row is red, the picked one included.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.red));
        return view;
    }
}
