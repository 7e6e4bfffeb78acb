package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.RulesBean;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the long-rent terms of a store and car type: days, rent and deposit of each.
 */
public class ShareInDayAdapter extends TextRowAdapter<RulesBean> {

    public ShareInDayAdapter(Context context, List<RulesBean> list) {
        super(context, list);
    }

    @Override
    protected String text(RulesBean rule) {
        return String.format(Locale.US, "%d天租\n租金%.2f元  押金%.2f元",
                rule.getDay_cost(), rule.getSingle_cost(), rule.getDeposit_cost());
    }
}
