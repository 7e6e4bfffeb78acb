/*
 * Lists coupons as rows showing each coupon's name and value. The adapter reads the list it was
 * given, uses positions as ids and reuses recycled rows.
 */
package com.valdevex.www.UserCenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.CouponBean;

import java.util.List;

/**
 * The rows of the coupon list: each coupon's name and value.
 */
public class CouponListAdapter extends BaseAdapter {
    private Context context;
    private List<CouponBean> list;

    /**
     * Keeps the caller's list itself, so later changes to it show on the next refresh.
     */
    public CouponListAdapter(Context context, List<CouponBean> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A layout is inflated only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        }
        CouponBean coupon = list.get(position);
        ((TextView) convertView.findViewById(R.id.coupon_name_tv)).setText(coupon.getCoupon_name());
        ((TextView) convertView.findViewById(R.id.coupon_money_tv)).setText("¥" + coupon.getCoupon_money());
        return convertView;
    }
}
