/*
 * A plain holder for one string field, image_flag, read and written only through its getter and
 * setter.
 */
package com.valdevex.www.UserCenter.Bean;

public class InDayEndOrderBean {

    private String image_flag;

    public String getImage_flag() {
        return image_flag;
    }

    public void setImage_flag(String image_flag) {
        this.image_flag = image_flag;
    }
}
