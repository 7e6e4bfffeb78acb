package com.valdevex.www.Share.Bean;

/**
 * A city offering long rent; address_city is the city id that the store lists are asked by.
 */
public class InDayCityBean {
    private String address_city;

    public String getAddress_city() {
        return address_city;
    }
}
