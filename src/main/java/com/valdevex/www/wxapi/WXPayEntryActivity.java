package com.valdevex.www.wxapi;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valdevex.www.Util.MessageEvent;
import com.valdevex.www.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen (the SDK requires its name) with a payment's outcome; it hands the
 * outcome on as a MessageEvent, "success" when paid, and closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        EventBus.getDefault().post(new MessageEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? "success" : "fail"));
        finish();
    }
}
