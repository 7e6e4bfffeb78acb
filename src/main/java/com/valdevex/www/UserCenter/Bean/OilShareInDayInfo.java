package com.valdevex.www.UserCenter.Bean;

/**
 * One page of the user's oil-car long-rent orders and the number of pages: the page of the other
 * order lists, without car types.
 */
public class OilShareInDayInfo extends ShareInDayInfo {
}
