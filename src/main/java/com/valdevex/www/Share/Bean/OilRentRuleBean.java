package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * A rent type of an oil-car store with its title and rule lines. rent_type "1" is short rent, "2"
 * long rent, and "3" marks the row of general settings.
 */
public class OilRentRuleBean {
    private String rent_type;
    private String title;
    private List<String> rule;

    public OilRentRuleBean(String rent_type, String title, List<String> rule) {
        this.rent_type = rent_type;
        this.title = title;
        this.rule = rule;
    }

    public String getRent_type() {
        return rent_type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getRule() {
        return rule;
    }
}
