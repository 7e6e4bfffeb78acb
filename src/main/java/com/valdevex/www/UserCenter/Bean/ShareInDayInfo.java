package com.valdevex.www.UserCenter.Bean;

import java.util.List;

/**
 * One page of the user's orders (in-day, short-rent or lease) and the number of pages.
 */
public class ShareInDayInfo {
    private List<DataBean> data;
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * An order of the list: car_type 0 electric, 1 luxury, 3 void; orderInfo holds its number and
     * state.
     */
    public static class DataBean {
        private int car_type;
        private OrderInfoBean orderInfo;

        public int getCar_type() {
            return car_type;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        /**
         * The order's number and state (0 booked, 1 in use, 2 ended, 3 cancelled).
         */
        public static class OrderInfoBean {
            private String order_no;
            private int order_state;

            public String getOrder_no() {
                return order_no;
            }

            public int getOrder_state() {
                return order_state;
            }
        }
    }
}
