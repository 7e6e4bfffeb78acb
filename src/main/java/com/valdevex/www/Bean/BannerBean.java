package com.valdevex.www.Bean;

/**
 * One picture of a screen's banner (SellService.getAppBanner): its path on the server.
 */
public class BannerBean {
    private String img_path;

    public String getImg_path() {
        return img_path;
    }
}
