package com.valdevex.www.Share.Bean;

/**
 * One car type offered for long rent at a store: its id and its type name.
 */
public class CarTypeBean {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
