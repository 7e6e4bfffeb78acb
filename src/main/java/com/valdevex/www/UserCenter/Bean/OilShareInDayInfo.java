package com.valdevex.www.UserCenter.Bean;

import java.util.List;

/**
 * One page of the user's oil-car long-rent orders and the number of pages.
 */
public class OilShareInDayInfo {
    private List<DataBean> data;
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * An order of the list; orderInfo holds its number.
     */
    public static class DataBean {
        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        /**
         * The order's number.
         */
        public static class OrderInfoBean {
            private String order_no;

            public String getOrder_no() {
                return order_no;
            }
        }
    }
}
