/*
 * Empty subclass; its behavior all comes from Umeng's WXCallbackActivity.
 */
package com.valdevex.www.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
