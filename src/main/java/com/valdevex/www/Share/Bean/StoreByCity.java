package com.valdevex.www.Share.Bean;

/**
 * A store of one city: its id and name.
 */
public class StoreByCity {
    private String id;
    private String store_name;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }
}
