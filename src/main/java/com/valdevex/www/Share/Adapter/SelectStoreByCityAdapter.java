package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.StoreByCity;

import java.util.List;

/**
 * Rows of the stores of a city to pick from, each showing the store's name.
 */
public class SelectStoreByCityAdapter extends TextRowAdapter<StoreByCity> {

    public SelectStoreByCityAdapter(Context context, List<StoreByCity> list) {
        super(context, list);
    }

    @Override
    protected String text(StoreByCity item) {
        return item.getStore_name();
    }
}
