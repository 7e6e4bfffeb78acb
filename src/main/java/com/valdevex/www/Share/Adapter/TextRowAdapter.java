/*
 * Backs a list of one-line rows: subclasses turn each element into text, and setPosition marks one
 * row. getView compares each index with that mark, colouring the marked row green and every other
 * row black.
 */
package com.valdevex.www.Share.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdevex.www.R;

import java.util.List;

/**
 * Rows to pick from, each one line of text (item_select_store); the picked one (setPosition) in
 * green.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> list;
    /**
     * -1 matches no index, so no row is green until setPosition is called.
     */
    private int position = -1;

    public TextRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The row's text.
     */
    protected abstract String text(T item);

    public void setPosition(int position) {
        this.position = position;
        // Redraws the visible rows so the old pick turns black and the new one green.
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_store, parent, false);
        }
        TextView row = (TextView) convertView;
        row.setText(text(list.get(position)));
        // Both text and colour are set on every call, because a recycled convertView keeps the
        // last row's colour.
        row.setTextColor(ContextCompat.getColor(context, position == this.position ? R.color.green : R.color.black));
        return row;
    }
}
