package com.valdevex.www.Sell.Bean;

/**
 * The platform's phone for questions (SellService.getConsultPhone).
 */
public class ConsultPhoneBean {
    private String phone;

    public String getPhone() {
        return phone;
    }
}
