package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * The rent types of an oil-car store: the short-rent and long-rent rules and the general settings.
 */
public class OilSelectTypeBean {
    private OilRentRuleBean ruleTime;
    private OilRentRuleBean ruleMore;
    private RuleSettingsBean ruleSettings;

    public OilRentRuleBean getRuleTime() {
        return ruleTime;
    }

    public OilRentRuleBean getRuleMore() {
        return ruleMore;
    }

    public RuleSettingsBean getRuleSettings() {
        return ruleSettings;
    }

    /**
     * The general setting lines.
     */
    public static class RuleSettingsBean {
        private List<String> settings;

        public List<String> getSettings() {
            return settings;
        }
    }
}
