// Stand-in for Umeng's WeChat share/sign-in callback (com.umeng.weixin.callback), which no
// registry here serves: a plain activity that closes itself, as the app shares and signs in
// through WeChat nowhere.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

/**
 * The screen WeChat opens to hand back a share or sign-in result; here it only closes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
