package com.valdevex.www.Util;

import com.valdevex.www.webtool.RetrofitManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the screens need them.
 */
public class TimeFormat {
    /**
     * The server's clock, from the Date header of an answer from the server's address, in epoch
     * milliseconds; the device clock when the server cannot be reached. It waits on the network,
     * so call it off the main thread.
     */
    public static long getNetNowDate() {
        long date = 0;
        try {
            HttpURLConnection uc = (HttpURLConnection) new URL(RetrofitManager.getBaseUrl()).openConnection();
            uc.connect();
            date = uc.getDate();
            uc.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != 0 ? date : System.currentTimeMillis();
    }

    /** The date, e.g. "2024-03-01". */
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The day of the week, e.g. "周五". */
    public static String getDay(Date date) {
        return new SimpleDateFormat("E", Locale.CHINA).format(date);
    }

    /** The time of day, e.g. "14:30". */
    public static String gethour(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }
}
