/*
 * Holds the RulesBean list read from a feeSeetingList field, with no work beyond get and set.
 */
package com.valdevex.www.Share.Bean;

import java.util.List;

public class LuxuryRuleListBean {
    private List<RulesBean> feeSeetingList;

    public List<RulesBean> getFeeSeetingList() {
        return feeSeetingList;
    }

    public void setFeeSeetingList(List<RulesBean> feeSeetingList) {
        this.feeSeetingList = feeSeetingList;
    }
}
