package com.valdevex.www.Share.Adapter;

import android.content.Context;

import com.valdevex.www.Share.Bean.ShareStoreBean;

import java.util.List;

/**
 * Rows of share stores to pick from, each showing the store's name.
 */
public class SelectShareStoreAdapter extends TextRowAdapter<ShareStoreBean> {

    public SelectShareStoreAdapter(Context context, List<ShareStoreBean> list) {
        super(context, list);
    }

    @Override
    protected String text(ShareStoreBean item) {
        return item.getStore_name();
    }
}
