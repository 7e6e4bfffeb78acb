package com.valdevex.www.Share.Bean;

import java.util.List;

/**
 * The stores shown on a share map.
 */
public class MapStoreListBean {
    private List<ShareStoreBean> list;

    public List<ShareStoreBean> getList() {
        return list;
    }
}
