package com.valdevex.www.Share.Bean;

/**
 * One entry of the long-rent list. No caller reads its parts yet.
 */
public class ShareInDayBean {
}
