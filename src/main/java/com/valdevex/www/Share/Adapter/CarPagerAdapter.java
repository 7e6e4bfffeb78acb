/*
 * Supplies a PagerAdapter whose pages each inflate item_share_car and fill it from one list
 * element through the image, name and info hooks that subclasses give. The page view itself is the
 * key returned from instantiateItem, so isViewFromObject is an identity check and destroyItem just
 * removes that view.
 */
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
import com.valdevex.www.webtool.RetrofitManager;

import java.util.List;

/**
 * Pages of cars (item_share_car): each shows the car's picture, model and a line of details.
 */
public abstract class CarPagerAdapter<T> extends PagerAdapter {
    private Context context;
    /**
     * Held by reference; changes to it show only after notifyDataSetChanged.
     */
    private List<? extends T> list;

    public CarPagerAdapter(Context context, List<? extends T> list) {
        this.context = context;
        this.list = list;
    }

    /** The picture's path on the server. */
    protected abstract String image(T car);

    protected abstract String name(T car);

    /** The line of details, none by default. */
    protected String info(T car) {
        // A null text leaves the details line empty, since TextView shows null as no text.
        return null;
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
        T car = list.get(position);
        // The hook gives a server path, which is joined to the base URL before Glide loads it into
        // the picture.
        Glide.with(context).load(RetrofitManager.getBaseUrl() + image(car)).into((ImageView) view.findViewById(R.id.item_car_iv));
        ((TextView) view.findViewById(R.id.item_car_name_tv)).setText(name(car));
        ((TextView) view.findViewById(R.id.item_car_info_tv)).setText(info(car));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
