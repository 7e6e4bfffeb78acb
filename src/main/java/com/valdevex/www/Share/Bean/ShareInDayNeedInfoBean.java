/*
 * Carries the long-rent choice (fetch and return stores, fee setting and its texts) to the detail
 * screen inside an Intent. The Parcel constructor feeds eight readString calls into the public
 * constructor. writeToParcel writes the fields in the same order, and CREATOR goes through the
 * Parcel constructor.
 */
package com.valdevex.www.Share.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the long-rent detail screen needs from the choice screen: the fetch and return stores, the
 * chosen fee setting and its texts. Parcelable, as it travels in an Intent.
 */
public class ShareInDayNeedInfoBean implements Parcelable {
    private String fetch_store_name;
    private String g_store_name;
    private String fetch_store_id;
    private String g_store_id;
    private String share_in_day_type;
    private String deduction_info;
    private String cost_info;
    private String day_type;

    /**
     * The parameter order here is also the parcel read order. Reordering the parameters without
     * changing writeToParcel swaps values between fields, for example the store names with the
     * store ids.
     */
    public ShareInDayNeedInfoBean(String fetch_store_name, String g_store_name, String fetch_store_id, String g_store_id,
                                  String share_in_day_type, String deduction_info, String cost_info, String day_type) {
        this.fetch_store_name = fetch_store_name;
        this.g_store_name = g_store_name;
        this.fetch_store_id = fetch_store_id;
        this.g_store_id = g_store_id;
        this.share_in_day_type = share_in_day_type;
        this.deduction_info = deduction_info;
        this.cost_info = cost_info;
        this.day_type = day_type;
    }

    /**
     * Java evaluates arguments left to right, so the first readString fills fetch_store_name and
     * the eighth fills day_type. This matches the write order. A string written as null is read
     * back as null.
     */
    protected ShareInDayNeedInfoBean(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString());
    }

    /**
     * The order must stay the same as the constructor parameters, because the Parcel constructor
     * reads positionally. There are no names or tags in the parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fetch_store_name);
        dest.writeString(g_store_name);
        dest.writeString(fetch_store_id);
        dest.writeString(g_store_id);
        dest.writeString(share_in_day_type);
        dest.writeString(deduction_info);
        dest.writeString(cost_info);
        dest.writeString(day_type);
    }

    /**
     * Returns 0 because every field is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets getParcelableExtra on the receiving screen rebuild the bean from the parcel written by
     * writeToParcel.
     */
    public static final Creator<ShareInDayNeedInfoBean> CREATOR = new Creator<ShareInDayNeedInfoBean>() {
        @Override
        public ShareInDayNeedInfoBean createFromParcel(Parcel in) {
            return new ShareInDayNeedInfoBean(in);
        }

        @Override
        public ShareInDayNeedInfoBean[] newArray(int size) {
            return new ShareInDayNeedInfoBean[size];
        }
    };

    public String getFetch_store_name() {
        return fetch_store_name;
    }

    public String getG_store_name() {
        return g_store_name;
    }

    public String getFetch_store_id() {
        return fetch_store_id;
    }

    public String getG_store_id() {
        return g_store_id;
    }

    public String getShare_in_day_type() {
        return share_in_day_type;
    }

    public String getDeduction_info() {
        return deduction_info;
    }

    public String getCost_info() {
        return cost_info;
    }

    public String getDay_type() {
        return day_type;
    }
}
