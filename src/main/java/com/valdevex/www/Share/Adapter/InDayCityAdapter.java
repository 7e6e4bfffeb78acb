package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.InDayCityBean;

import java.util.List;

/**
 * Rows of the cities to pick from, each showing the city; the picked one (setPosition) in green.
 */
public class InDayCityAdapter extends TextRowAdapter<InDayCityBean> {

    public InDayCityAdapter(Context context, List<InDayCityBean> list) {
        super(context, list);
    }

    @Override
    protected String text(InDayCityBean item) {
        return item.getAddress_city();
    }
}
