package com.valdevex.www.UserCenter.Bean;

import com.valdevex.www.Share.Bean.ShareCarBean;

import java.util.List;

/**
 * One long-rent order (oil-car, in-day or luxury) as its detail screen shows it: the order, the car, the fetch and
 * return store names, the rule lines, image_flag ("0" while pickup photos are due) and the
 * exception remarks.
 */
public class OilInDayOrderDetail {
    private ShareCarMoreOrderBean shareCarMoreOrder;
    private ShareCarBean shareInformation;
    private String storeFetch;
    private String storeReturn;
    private List<String> settingList;
    private String image_flag;
    private List<String> exception_remark;

    public ShareCarMoreOrderBean getShareCarMoreOrder() {
        return shareCarMoreOrder;
    }

    public ShareCarBean getShareInformation() {
        return shareInformation;
    }

    public String getStoreFetch() {
        return storeFetch;
    }

    public String getStoreReturn() {
        return storeReturn;
    }

    public List<String> getSettingList() {
        return settingList;
    }

    public String getImage_flag() {
        return image_flag;
    }

    public List<String> getException_remark() {
        return exception_remark;
    }

    /**
     * The order: number, car id, fetch store, time (epoch milliseconds), state ("1" open), lock
     * state ("0" before use starts), "1" in is_exception when it has remarks, the fee setting
     * (days, rent, deposit, no-deductible) and the extra time, extra cost and total.
     */
    public static class ShareCarMoreOrderBean {
        private String order_no;
        private String source_id;
        private String fetch_store;
        private long order_time;
        private String order_state;
        private String lock_state;
        private String is_exception;
        private int day_cost;
        private double single_cost;
        private double deposit_cost;
        private double no_deductible;
        private int add_usetime;
        private String add_cost;
        private double total_cost;

        public String getOrder_no() {
            return order_no;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getFetch_store() {
            return fetch_store;
        }

        public long getOrder_time() {
            return order_time;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getLock_state() {
            return lock_state;
        }

        public String getIs_exception() {
            return is_exception;
        }

        public int getDay_cost() {
            return day_cost;
        }

        public double getSingle_cost() {
            return single_cost;
        }

        public double getDeposit_cost() {
            return deposit_cost;
        }

        public double getNo_deductible() {
            return no_deductible;
        }

        public int getAdd_usetime() {
            return add_usetime;
        }

        public String getAdd_cost() {
            return add_cost;
        }

        public double getTotal_cost() {
            return total_cost;
        }
    }
}
