/*
 * Turns each used-car record into a row of item_old_car, showing the first photo, the brand name,
 * the licensing year with the mileage, and the owner's quote. Glide loads the photo from the
 * server's base URL. The list is kept as the caller passed it, so the rows change only when a
 * caller builds a new adapter.
 */
package com.valdevex.www.Buy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valdevex.www.Buy.Bean.OldVechileInformation;
import com.valdevex.www.R;
import com.valdevex.www.webtool.RetrofitManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The rows of the used-car lists: the car's first photo, name, year of licensing, mileage and
 * price.
 */
public class OldCarAdapter extends BaseAdapter {
    private Context context;
    private List<OldVechileInformation> list;

    public OldCarAdapter(Context context, List<OldVechileInformation> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when the list hands one back and inflates only otherwise. img holds paths
     * joined by ',', so "a.jpg,b.jpg" loads the base URL plus "a.jpg". The licensing time is read
     * as milliseconds and shown only as its year, e.g. "2015年 | 3.5万公里".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_old_car, parent, false);
        }
        OldVechileInformation car = list.get(position);
        Glide.with(context).load(RetrofitManager.getBaseUrl() + car.getImg().split(",")[0])
                .into((ImageView) convertView.findViewById(R.id.car_iv));
        ((TextView) convertView.findViewById(R.id.car_name_tv)).setText(car.getAllBrandInfoName());
        ((TextView) convertView.findViewById(R.id.car_info_tv)).setText(new SimpleDateFormat("yyyy年", Locale.CHINA)
                .format(new Date(car.getLicensing_time())) + " | " + car.getMileage() + "万公里");
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(car.getOwner_quote() + "万");
        return convertView;
    }
}
