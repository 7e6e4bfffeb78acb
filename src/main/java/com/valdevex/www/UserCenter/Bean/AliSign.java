package com.valdevex.www.UserCenter.Bean;

/**
 * The signed Alipay order string that the payment is started with.
 */
public class AliSign {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
