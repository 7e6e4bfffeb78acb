package com.valdevex.www.Share.Bean;

/**
 * A share store: id, name and position, which the pickers hand back as the return store.
 */
public class ShareStoreBean {
    private String id;
    private String store_name;
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
