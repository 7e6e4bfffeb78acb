package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * The luxury cars of a store and the store's rule lines.
 */
public class LuxuryCarListBean {
    private List<ListBean> list;
    private List<String> settingList;

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getSettingList() {
        return settingList;
    }

    /**
     * A luxury car: its id, plate, the fee-setting type its durations are listed by, and its model
     * and picture (LuxuryCarAdapter).
     */
    public static class ListBean {
        private String id;
        private String license_plate_number;
        private String share_fee_long_setting_type;
        private String series_code;
        private String show_image;

        public String getId() {
            return id;
        }

        public String getLicense_plate_number() {
            return license_plate_number;
        }

        public String getShare_fee_long_setting_type() {
            return share_fee_long_setting_type;
        }

        public String getSeries_code() {
            return series_code;
        }

        public String getShow_image() {
            return show_image;
        }
    }
}
