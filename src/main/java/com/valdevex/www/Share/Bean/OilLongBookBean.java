package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * The oil cars of a store for long rent and the store's rule lines.
 */
public class OilLongBookBean {
    private List<ListBean> list;
    private List<String> settingList;

    public List<ListBean> getList() {
        return list;
    }

    public List<String> getSettingList() {
        return settingList;
    }

    /**
     * An oil car for long rent: its id, plate, model, picture, fuel left (percent) and the
     * fee-setting type its durations are listed by.
     */
    public static class ListBean {
        private String id;
        private String license_plate_number;
        private String series_code;
        private String show_image;
        private String dump_energy;
        private String share_fee_more_setting_type;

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

        public String getDump_energy() {
            return dump_energy;
        }

        public String getShare_fee_more_setting_type() {
            return share_fee_more_setting_type;
        }
    }
}
