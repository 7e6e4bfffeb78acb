package com.valdevex.www.UserCenter.Bean;

/**
 * One coupon of the user: its name and value, coupon_type tells what it is for (1 electric short
 * rent, 2 long rent, 3 at a store), use_type 1 that it can be used in the app.
 */
public class CouponBean {
    private String coupon_name;
    private double coupon_money;
    private int coupon_type;
    private int use_type;

    public String getCoupon_name() {
        return coupon_name;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public int getUse_type() {
        return use_type;
    }
}
