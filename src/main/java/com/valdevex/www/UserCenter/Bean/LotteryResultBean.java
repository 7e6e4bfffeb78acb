/*
 * A plain holder for one integer field, coupon_id, read and written only through its getter and
 * setter.
 */
package com.valdevex.www.UserCenter.Bean;

public class LotteryResultBean {

    private int coupon_id;

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }
}
