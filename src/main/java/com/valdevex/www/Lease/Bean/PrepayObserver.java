package com.valdevex.www.Lease.Bean;

import android.content.Context;

import com.valdevex.www.Util.BaseObserver;

/**
 * Observer of a WeChat prepay answer; it handles the envelope as BaseObserver does.
 */
public abstract class PrepayObserver<T> extends BaseObserver<T> {

    public PrepayObserver(Context context) {
        super(context);
    }
}
