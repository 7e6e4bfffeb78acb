/*
 * Shows an order list with one row per order. The adapter holds the caller's list; loadMore adds a
 * page to it and refreshes. getView takes the root of item_select_store as a TextView and shows
 * the order number, with the state on a second line.
 */
package com.valdevex.www.UserCenter.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.ShareInDayInfo;

import java.util.List;

/**
 * Rows of an order list: each order's number and state. loadMore appends a further page to the
 * same list, so the list's own positions keep matching the rows.
 */
public class ShareInDayAdapter extends BaseAdapter {
    /**
     * Indexed by order_state: 0 booked, 1 in use, 2 ended, 3 cancelled.
     */
    private static final String[] STATES = {"已预约", "使用中", "已完成", "已取消"};
    private Context context;
    private List<ShareInDayInfo.DataBean> list;

    public ShareInDayAdapter(Context context, List<ShareInDayInfo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void loadMore(List<ShareInDayInfo.DataBean> more) {
        // Adds to the caller's list itself, so that list grows too.
        list.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ShareInDayInfo.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_store, parent, false);
        }
        ShareInDayInfo.DataBean.OrderInfoBean order = list.get(position).getOrderInfo();
        ((TextView) convertView).setText("订单号 " + order.getOrder_no() + "\n" + STATES[order.getOrder_state()]);
        return convertView;
    }
}
