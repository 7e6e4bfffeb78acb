package com.valdevex.www.UserCenter.Bean;

/**
 * The number of a recharge order, which the payment is made for.
 */
public class OrderNoBean {
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }
}
