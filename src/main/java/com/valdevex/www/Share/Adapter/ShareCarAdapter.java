package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.ShareCarBean;

import java.util.List;

/**
 * Pages of cars to choose from: each shows the car's picture, model, gearbox and seats.
 */
public class ShareCarAdapter extends CarPagerAdapter<ShareCarBean> {

    public ShareCarAdapter(Context context, List<? extends ShareCarBean> list) {
        super(context, list);
    }

    @Override
    protected String image(ShareCarBean car) {
        return car.getShow_image();
    }

    @Override
    protected String name(ShareCarBean car) {
        return car.getSeries_code();
    }

    @Override
    protected String info(ShareCarBean car) {
        return car.getGearbox_type() + "|乘坐" + car.getNumber_seats() + "人";
    }
}
