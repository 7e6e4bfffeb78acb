/*
 * Holds a list of ShareCarBean items, a list of setting strings and a no_deductible string, all
 * plain fields with get and set and no checks.
 */
package com.valdevex.www.Share.Bean;

import java.util.List;

public class StoreDetailBean {

    private List<ShareCarBean> list;
    private List<String> settingList;
    private String no_deductible;

    public String getNo_deductible() {
        return no_deductible;
    }

    public void setNo_deductible(String no_deductible) {
        this.no_deductible = no_deductible;
    }

    public List<String> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<String> settingList) {
        this.settingList = settingList;
    }

    public List<ShareCarBean> getList() {
        return list;
    }

    public void setList(List<ShareCarBean> list) {
        this.list = list;
    }
}
