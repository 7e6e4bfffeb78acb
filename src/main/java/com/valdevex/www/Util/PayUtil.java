package com.valdevex.www.Util;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import io.reactivex.schedulers.Schedulers;

/**
 * Alipay: pays the signed order string off the main thread and hands Alipay's result map to the
 * handler as an SDK_PAY_FLAG message.
 */
public class PayUtil {
    public static final int SDK_PAY_FLAG = 1;

    public void doWebPay(final Activity activity, final Handler handler, final String payInfo) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, new PayTask(activity).payV2(payInfo, true)));
            }
        });
    }
}
