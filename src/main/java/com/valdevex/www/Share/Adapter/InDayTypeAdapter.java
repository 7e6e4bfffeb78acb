package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.CarTypeBean;

import java.util.List;

/**
 * Rows of a store's car types, each showing the type's name.
 */
public class InDayTypeAdapter extends TextRowAdapter<CarTypeBean> {

    public InDayTypeAdapter(Context context, List<CarTypeBean> list) {
        super(context, list);
    }

    @Override
    protected String text(CarTypeBean item) {
        return item.getType();
    }
}
