package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.webtool.RetrofitManager;

import java.util.List;

/**
 * Pages of cars to choose from: each shows the car's picture, model, gearbox and seats.
 */
public class ShareCarAdapter extends PagerAdapter {
    private Context context;
    private List<? extends ShareCarBean> list;

    public ShareCarAdapter(Context context, List<? extends ShareCarBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_car, container, false);
        ShareCarBean bean = list.get(position);
        Glide.with(context).load(RetrofitManager.getBaseUrl() + bean.getShow_image()).into((ImageView) view.findViewById(R.id.item_car_iv));
        ((TextView) view.findViewById(R.id.item_car_name_tv)).setText(bean.getSeries_code());
        ((TextView) view.findViewById(R.id.item_car_info_tv)).setText(bean.getGearbox_type() + "|乘坐" + bean.getNumber_seats() + "人");
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
