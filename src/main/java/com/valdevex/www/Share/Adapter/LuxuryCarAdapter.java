package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.LuxuryCarListBean;

import java.util.List;

/**
 * Pages of a store's luxury cars: each shows the car's picture and model.
 */
public class LuxuryCarAdapter extends CarPagerAdapter<LuxuryCarListBean.ListBean> {

    public LuxuryCarAdapter(Context context, List<LuxuryCarListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected String image(LuxuryCarListBean.ListBean car) {
        return car.getShow_image();
    }

    @Override
    protected String name(LuxuryCarListBean.ListBean car) {
        return car.getSeries_code();
    }
}
