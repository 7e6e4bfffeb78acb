package com.valdevex.www.Util;

import com.valdevex.www.webtool.RetrofitManager;

import java.net.URL;
import java.net.URLConnection;

/**
 * Times as the screens need them.
 */
public class TimeFormat {
    /**
     * The server's clock, from the Date header of an answer from the server's address, in epoch
     * milliseconds; 0 when the server cannot be reached. It waits on the network, so call it off
     * the main thread.
     */
    public static long getNetNowDate() {
        long date = 0;
        try {
            URLConnection uc = new URL(RetrofitManager.getBaseUrl()).openConnection();
            uc.connect();
            date = uc.getDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }
}
