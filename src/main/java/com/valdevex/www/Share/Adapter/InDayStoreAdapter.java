package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.StoreByCity;

import java.util.List;

/**
 * The stores of a city as SelectStoreByCityAdapter shows them, the picked one (setPosition) in
 * green.
 */
public class InDayStoreAdapter extends SelectStoreByCityAdapter {

    public InDayStoreAdapter(Context context, List<StoreByCity> list) {
        super(context, list);
    }
}
