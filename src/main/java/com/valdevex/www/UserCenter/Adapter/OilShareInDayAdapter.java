package com.valdevex.www.UserCenter.Adapter;

import android.content.Context;

import com.valdevex.www.UserCenter.Bean.OilShareInDayInfo;

import java.util.List;

/**
 * Rows of the oil-car long-rent orders, as ShareInDayAdapter shows orders.
 */
public class OilShareInDayAdapter extends ShareInDayAdapter {
    public OilShareInDayAdapter(Context context, List<OilShareInDayInfo.DataBean> list) {
        super(context, list);
    }
}
