package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * One shared-car order as its detail screen shows it: the order, the car, the fetch and return
 * store names, the rule lines and the exception remarks.
 */
public class ShareOrderDetail {
    private ShareCarOrderBean shareCarOrder;
    private ShareInformationBean shareInformation;
    private String storeFetch;
    private String storeReturn;
    private List<String> settingList;
    private List<String> exception_remark;

    public ShareCarOrderBean getShareCarOrder() {
        return shareCarOrder;
    }

    public ShareInformationBean getShareInformation() {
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

    public List<String> getException_remark() {
        return exception_remark;
    }

    /**
     * The order: time (epoch milliseconds), state (0 booked, 1 in use, 2 ended, 3 cancelled), car
     * id, fetch and return store ids, amounts as text, and "1" in is_exception when it has
     * remarks.
     */
    public static class ShareCarOrderBean {
        private long order_time;
        private int order_state;
        private String source_id;
        private String fetch_store;
        private String return_store;
        private String no_deductible;
        private String total_cost;
        private String use_time;
        private String is_exception;

        public long getOrder_time() {
            return order_time;
        }

        public int getOrder_state() {
            return order_state;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getFetch_store() {
            return fetch_store;
        }

        public String getReturn_store() {
            return return_store;
        }

        public String getNo_deductible() {
            return no_deductible;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public String getUse_time() {
            return use_time;
        }

        public String getIs_exception() {
            return is_exception;
        }
    }

    /**
     * The car of the order: id, plate, model and picture.
     */
    public static class ShareInformationBean {
        private String id;
        private String license_plate_number;
        private String series_code;
        private String show_image;

        public String getId() {
            return id;
        }

        public String getLicense_plate_number() {
            return license_plate_number;
        }

        public String getSeries_code() {
            return series_code;
        }

        public String getShow_image() {
            return show_image;
        }
    }
}
