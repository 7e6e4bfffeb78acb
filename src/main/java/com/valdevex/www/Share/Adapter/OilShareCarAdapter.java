package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.OilLongBookBean;

import java.util.List;

/**
 * Pages of oil cars for long rent: each shows the car's picture and model.
 */
public class OilShareCarAdapter extends CarPagerAdapter<OilLongBookBean.ListBean> {

    public OilShareCarAdapter(Context context, List<OilLongBookBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String image(OilLongBookBean.ListBean car) {
        return car.getShow_image();
    }

    @Override
    protected String name(OilLongBookBean.ListBean car) {
        return car.getSeries_code();
    }
}
