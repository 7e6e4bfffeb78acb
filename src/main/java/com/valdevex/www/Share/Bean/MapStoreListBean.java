package com.valdevex.www.Share.Bean;

/**
 * The stores shown on a share map. No caller reads its parts yet.
 */
public class MapStoreListBean {
}
