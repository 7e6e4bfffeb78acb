/*
 * Carries one shared car between screens by writing its fields into a Parcel and reading them back
 * in the same order. CREATOR rebuilds an instance through the protected Parcel constructor, which
 * OilShareBean also calls through super(in).
 */
package com.valdevex.www.Share.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A shared car: its id, plate, model, picture, gearbox and seats, fuel type, energy left (percent,
 * as text) and range, the no-deductible price and its rule lines. Parcelable, as it travels to
 * the use screen in an Intent.
 */
public class ShareCarBean implements Parcelable {
    private String id;
    private String license_plate_number;
    private String series_code;
    private String show_image;
    private String gearbox_type;
    private int number_seats;
    private String fuel_type;
    private String dump_energy;
    private String life_km;
    private String no_deductible;
    private List<String> newSettingList;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added later must be
     * written and read at the same position, or every field after it shifts. number_seats is the
     * one int, so it needs readInt at its slot between the strings.
     */
    protected ShareCarBean(Parcel in) {
        id = in.readString();
        license_plate_number = in.readString();
        series_code = in.readString();
        show_image = in.readString();
        gearbox_type = in.readString();
        number_seats = in.readInt();
        fuel_type = in.readString();
        dump_energy = in.readString();
        life_km = in.readString();
        no_deductible = in.readString();
        // Pairs with writeStringList in writeToParcel, so the rule lines come back as a list built
        // from the parcel.
        newSettingList = in.createStringArrayList();
    }

    /**
     * Writes in the same order the Parcel constructor reads: ten scalar fields, then the string
     * list last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(license_plate_number);
        dest.writeString(series_code);
        dest.writeString(show_image);
        dest.writeString(gearbox_type);
        dest.writeInt(number_seats);
        dest.writeString(fuel_type);
        dest.writeString(dump_energy);
        dest.writeString(life_km);
        dest.writeString(no_deductible);
        dest.writeStringList(newSettingList);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a parcelled ShareCarBean. Because it always
     * builds a ShareCarBean, a subclass needs its own CREATOR to come back as its own type;
     * OilShareBean declares one.
     */
    public static final Creator<ShareCarBean> CREATOR = new Creator<ShareCarBean>() {
        @Override
        public ShareCarBean createFromParcel(Parcel in) {
            return new ShareCarBean(in);
        }

        @Override
        public ShareCarBean[] newArray(int size) {
            return new ShareCarBean[size];
        }
    };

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

    public String getGearbox_type() {
        return gearbox_type;
    }

    public int getNumber_seats() {
        return number_seats;
    }

    public String getFuel_type() {
        return fuel_type;
    }

    public String getDump_energy() {
        return dump_energy;
    }

    public String getLife_km() {
        return life_km;
    }

    public String getNo_deductible() {
        return no_deductible;
    }

    public List<String> getNewSettingList() {
        return newSettingList;
    }
}
