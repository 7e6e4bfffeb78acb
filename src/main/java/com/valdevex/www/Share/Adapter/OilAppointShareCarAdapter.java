package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.OilShareBean;

import java.util.List;

/**
 * Pages of oil cars to book for short rent, shown as ShareCarAdapter shows cars.
 */
public class OilAppointShareCarAdapter extends ShareCarAdapter {

    public OilAppointShareCarAdapter(Context context, List<OilShareBean> list) {
        super(context, list);
    }
}
