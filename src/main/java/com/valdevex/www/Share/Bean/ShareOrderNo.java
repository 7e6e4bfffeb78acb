package com.valdevex.www.Share.Bean;

/**
 * The answer to an appointment: the order number, the order time (epoch milliseconds, as text)
 * and the minutes the car stays held.
 */
public class ShareOrderNo {
    private String order_no;
    private String order_time;
    private int appoint_time;

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_time() {
        return order_time;
    }

    public int getAppoint_time() {
        return appoint_time;
    }
}
