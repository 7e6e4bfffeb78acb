/*
 * Carries an open order between screens by writing its fields to a Parcel and rebuilding them from
 * one through CREATOR. The outer object nests two Parcelables, the order itself and the car's
 * ShareCarBean, and stores the store names, return coordinates and held minutes beside them.
 * Reading and writing must walk the fields in the same order and with the same types, or every
 * later field is read from the wrong bytes.
 */
package com.valdevex.www.Share.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's open shared-car order: the order, its car, the fetch and return store names, the
 * return store's position and the minutes the car stays held. Parcelable, as it travels to the
 * order screen in an Intent.
 */
public class ExistOrderBean implements Parcelable {
    private ShareCarOrderBean shareCarOrder;
    private ShareCarBean shareInformation;
    private String storeFetch;
    private String storeReturn;
    private double returnLatitude;
    private double returnLongitude;
    private int appoint_time;

    /**
     * Reads in the exact order writeToParcel writes; adding a field means adding it at the same
     * place in both.
     */
    protected ExistOrderBean(Parcel in) {
        // Each nested object is rebuilt with its own class's loader, so ShareCarBean has to be
        // Parcelable as well.
        shareCarOrder = in.readParcelable(ShareCarOrderBean.class.getClassLoader());
        shareInformation = in.readParcelable(ShareCarBean.class.getClassLoader());
        storeFetch = in.readString();
        storeReturn = in.readString();
        returnLatitude = in.readDouble();
        returnLongitude = in.readDouble();
        appoint_time = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to the nested objects so they write under the same rules.
        dest.writeParcelable(shareCarOrder, flags);
        dest.writeParcelable(shareInformation, flags);
        dest.writeString(storeFetch);
        dest.writeString(storeReturn);
        dest.writeDouble(returnLatitude);
        dest.writeDouble(returnLongitude);
        dest.writeInt(appoint_time);
    }

    @Override
    public int describeContents() {
        // Zero says no file descriptors are carried.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<ExistOrderBean> CREATOR = new Creator<ExistOrderBean>() {
        @Override
        public ExistOrderBean createFromParcel(Parcel in) {
            return new ExistOrderBean(in);
        }

        @Override
        public ExistOrderBean[] newArray(int size) {
            return new ExistOrderBean[size];
        }
    };

    public ShareCarOrderBean getShareCarOrder() {
        return shareCarOrder;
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

    public double getReturnLatitude() {
        return returnLatitude;
    }

    public double getReturnLongitude() {
        return returnLongitude;
    }

    public int getAppoint_time() {
        return appoint_time;
    }

    /**
     * The order: its id and number, time (epoch milliseconds), car id, fetch store id and state (0
     * booked, 1 in use).
     */
    public static class ShareCarOrderBean implements Parcelable {
        private String id;
        private String order_no;
        /**
         * Read and written as a long, since an int would overflow for epoch milliseconds.
         */
        private long order_time;
        private String source_id;
        private String fetch_store;
        private int order_state;

        /**
         * Same contract as the outer class: this order of reads must match writeToParcel below.
         */
        protected ShareCarOrderBean(Parcel in) {
            id = in.readString();
            order_no = in.readString();
            order_time = in.readLong();
            source_id = in.readString();
            fetch_store = in.readString();
            order_state = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(order_no);
            dest.writeLong(order_time);
            dest.writeString(source_id);
            dest.writeString(fetch_store);
            dest.writeInt(order_state);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed for the outer class's readParcelable call to rebuild the order.
         */
        public static final Creator<ShareCarOrderBean> CREATOR = new Creator<ShareCarOrderBean>() {
            @Override
            public ShareCarOrderBean createFromParcel(Parcel in) {
                return new ShareCarOrderBean(in);
            }

            @Override
            public ShareCarOrderBean[] newArray(int size) {
                return new ShareCarOrderBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public long getOrder_time() {
            return order_time;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getFetch_store() {
            return fetch_store;
        }

        public int getOrder_state() {
            return order_state;
        }
    }
}
