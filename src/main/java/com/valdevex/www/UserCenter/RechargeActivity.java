/*
 * Recharges the wallet in two requests. recharge() checks the amount and asks the server for an
 * order number with the chosen channel (0 for Alipay, 1 for WeChat). aliPay() or wxPay() then gets
 * the signed payment data for that order and hands it to the payment SDK. The Alipay outcome comes
 * back through mHandler and the WeChat one through an EventBus MessageEvent; both end in paid().
 * order_no is shared between the first request and the pay call, and the EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.valdevex.www.UserCenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valdevex.www.AliPay.PayResult;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Lease.Bean.PrepayIdBean;
import com.valdevex.www.Lease.Bean.PrepayObserver;
import com.valdevex.www.Lease.Bean.PrepayResult;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.AliSign;
import com.valdevex.www.UserCenter.Bean.OrderNoBean;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.MessageEvent;
import com.valdevex.www.Util.PayUtil;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额充值页面: shows the wallet's hint ("msg"), takes an amount and pays it by Alipay or WeChat;
 * a paid recharge closes with RESULT_OK.
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.money_edit)
    EditText money_edit;
    @BindView(R.id.ali_re)
    RelativeLayout ali_re;
    @BindView(R.id.wx_re)
    RelativeLayout wx_re;
    @BindView(R.id.ali_check_iv)
    ImageView ali_check_iv;
    @BindView(R.id.wx_check_iv)
    ImageView wx_check_iv;
    @BindView(R.id.recharge_btn)
    Button recharge_btn;

    private UserCenterService service;
    private IWXAPI api;
    /**
     * true selects Alipay; it starts true, so without a tap on a row the recharge goes through
     * Alipay.
     */
    private boolean ali_check = true;
    /**
     * Set from the order-number response and read by aliPay() and wxPay(), so either of them may
     * run only after that response.
     */
    private String order_no;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("余额充值", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // Registration happens here, once, before any wxPay() call uses api.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Registered so onMoonEvent receives the WeChat results; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        msg_tv.setText(getIntent().getStringExtra("msg"));
        ali_re.setOnClickListener(this);
        wx_re.setOnClickListener(this);
        recharge_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ali_re:
            case R.id.wx_re:
                // Both rows share one branch. The tapped row's id decides the channel, and the two
                // icons are set opposite each other, so exactly one of them shows check.
                ali_check = v.getId() == R.id.ali_re;
                ali_check_iv.setBackgroundResource(ali_check ? R.mipmap.check : R.mipmap.pay_uncheck);
                wx_check_iv.setBackgroundResource(ali_check ? R.mipmap.pay_uncheck : R.mipmap.check);
                break;
            case R.id.recharge_btn:
                recharge();
                break;
        }
    }

    /**
     * Refuses an empty amount or one starting with "0", as the share deposit recharge does.
     */
    private void recharge() {
        final String money = money_edit.getText().toString();
        // So "0.5" and "05" are refused here, while "5.5" goes on to the server with no further
        // check.
        if (TextUtils.isEmpty(money) || money.startsWith("0")) {
            showToast("请输入正确的充值金额");
            return;
        }
        // The amount is sent as typed, as a string; the last argument tells the server which
        // channel the order will be paid through.
        Observable<Result<OrderNoBean>> ob = service.creatBalanceRechargeNo(SharedData.getInstance().getString("user_id"), money, ali_check ? 0 : 1);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OrderNoBean>(this) {
            @Override
            protected void onHandleSuccess(OrderNoBean orderNoBean) {
                order_no = orderNoBean.getOrder_no();
                // money is passed on because the sign and prepay requests carry the same amount as
                // the order.
                if (ali_check) {
                    aliPay(money);
                } else {
                    wxPay(money);
                }
            }
        });
    }

    private void aliPay(String money) {
        Observable<Result<AliSign>> ob = service.getALiSign(order_no, money, "余额充值", "balance");
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<AliSign>(this) {
            @Override
            protected void onHandleSuccess(AliSign aliSign) {
                // The SDK's result comes back later as a message with what SDK_PAY_FLAG, handled
                // by mHandler.
                new PayUtil().doWebPay(RechargeActivity.this, mHandler, aliSign.getPayInfo());
            }
        });
    }

    private void wxPay(String money) {
        Observable<PrepayResult<PrepayIdBean>> ob = service.getPrepayId(order_no, money, "余额充值", "balance");
        ob.compose(compose(bindToLifecycle())).subscribe(new PrepayObserver<PrepayIdBean>(this) {
            @Override
            protected void onHandleSuccess(PrepayIdBean prepayIdBean) {
                PayReq req = new PayReq();
                req.appId = prepayIdBean.getAppid();
                req.partnerId = prepayIdBean.getPartnerid();
                req.prepayId = prepayIdBean.getPrepayid();
                req.nonceStr = prepayIdBean.getNoncestr();
                req.timeStamp = prepayIdBean.getTimestamp();
                // packageValue is the fixed value the WeChat SDK takes; every other field comes
                // straight from the server's prepay response, its signature included.
                req.packageValue = "Sign=WXPay";
                req.sign = prepayIdBean.getSign();
                // sendReq only hands the request over to WeChat; the result arrives later as a
                // MessageEvent.
                api.sendReq(req);
            }
        });
    }

    /**
     * WeChat's outcome, handed on by WXPayEntryActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Any message other than "success" counts as a failed recharge.
        paid(messageEvent.getMessage().equals("success"));
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == PayUtil.SDK_PAY_FLAG) {
                // Only the result status "9000" counts as paid; any other status shows the failure
                // toast and the screen stays open.
                paid(TextUtils.equals(new PayResult((Map<String, String>) msg.obj).getResultStatus(), "9000"));
            }
        }
    };

    private void paid(boolean success) {
        if (success) {
            showToast("充值成功");
            // Lets a caller that started this screen for a result see that the recharge went
            // through.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast("充值失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
