package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * The oil cars of a store for short rent.
 */
public class OilBookBean {
    private List<OilShareBean> list;

    public List<OilShareBean> getList() {
        return list;
    }
}
