package com.valdevex.www.Share.Bean;

import android.os.Parcel;

/**
 * An oil car for short rent: a ShareCarBean, its energy left being the fuel left (percent, as
 * text). Parcelable, as it travels to the use screen in an Intent.
 */
public class OilShareBean extends ShareCarBean {

    protected OilShareBean(Parcel in) {
        super(in);
    }

    public static final Creator<OilShareBean> CREATOR = new Creator<OilShareBean>() {
        @Override
        public OilShareBean createFromParcel(Parcel in) {
            return new OilShareBean(in);
        }

        @Override
        public OilShareBean[] newArray(int size) {
            return new OilShareBean[size];
        }
    };
}
