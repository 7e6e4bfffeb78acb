/*
 * Lets the user top up a shared-rental deposit by Alipay or WeChat. onCreate registers the WeChat
 * API and the EventBus subscriber, then loadData fills in the outstanding deposit and account
 * figures. onClick records the payment channel in ali_check/wx_check and the amount choice in
 * need_check/need_deposit. recharge asks the server for an order number and stores it in order_no,
 * and only then calls doALiPay or wxPay, since both send order_no. The Alipay result arrives
 * through mHandler and the WeChat result through an EventBus MessageEvent; on success either path
 * returns RESULT_OK and finishes.
 */
package com.valdevex.www.UserCenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdevex.www.AliPay.PayResult;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Lease.Bean.PrepayIdBean;
import com.valdevex.www.Lease.Bean.PrepayObserver;
import com.valdevex.www.Lease.Bean.PrepayResult;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.AliSign;
import com.valdevex.www.UserCenter.Bean.OrderNoBean;
import com.valdevex.www.UserCenter.Bean.ShareDepositInfo;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.MessageEvent;
import com.valdevex.www.Util.PayUtil;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 共享押金充值页面
 */
public class ShareDepositRechargeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ali_check_iv, wx_check_iv, check_iv;
    /**
     * Exactly one of these flags is true at any time, because onClick always sets them as a pair;
     * recharge sends payType 0 when ali_check is true and 1 otherwise.
     */
    private boolean ali_check = true, wx_check = false;
    private TextView account_tv, need_recharge_tv, all_deposit_tv;
    private EditText other_money_edit;
    private UserCenterService service;
    private LinearLayout other_money_lin;
    /**
     * Written by each successful order-number request in recharge and read later by wxPay and
     * doALiPay; it stays null until the first order has been created.
     */
    private String order_no;
    private PayUtil payUtil = new PayUtil();
    private Button recharge_btn;
    /**
     * return_deposit holds the outstanding amount from loadData; need_deposit is the amount paid
     * when the preset row is chosen, and is set to 0 when the custom amount is tapped.
     */
    private double return_deposit, need_deposit, share_deposit;
    private RelativeLayout need_recharge_re, ali_re, wx_re;
    /**
     * Starts true, so recharge pays return_deposit; tapping the custom-amount row or field sets it
     * to false.
     */
    private Boolean need_check = true;
    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_deposit_recharge);
        setTopbarLeftBackBtn();
        setTopBarTitle("共享押金充值", null);
        // Both service fields come from the same Retrofit manager; userCenterService is used only
        // by doALiPay, and service by every other request.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        userCenterService = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        // The API object must be registered before wxPay calls sendReq on it.
        api = WXAPIFactory.createWXAPI(ShareDepositRechargeActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER"); //微信
        // Pairs with the unregister in onDestroy, so onMoonEvent receives MessageEvent posts while
        // this activity is alive.
        EventBus.getDefault().register(this);
        // initViews must run before loadData, because loadData's success callback writes into the
        // text views that initViews looks up.
        initViews();
        loadData();
    }

    /**
     * Fetches deposit info for the stored user_id and copies car_rental into both return_deposit
     * and need_deposit, so the preset option starts with that amount. For example, a car_rental of
     * 200.0 is shown as "200.0" through string concatenation.
     */
    private void loadData() {
        showProgressDlg();
        Observable<Result<ShareDepositInfo>> observable = service.getNeedShareDeposit(SharedData.getInstance().getString("user_id"));
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareDepositInfo>(this) {
            @Override
            protected void onHandleSuccess(ShareDepositInfo shareDepositInfo) {
                removeProgressDlg();
                return_deposit = shareDepositInfo.getCar_rental();
                need_deposit = return_deposit;
                need_recharge_tv.setText("" + return_deposit);
                all_deposit_tv.setText("(注:押金至少" + shareDepositInfo.getShare_rental() + "元)");
                account_tv.setText("" + shareDepositInfo.getCustomer_rental());
            }
        });
    }

    /**
     * Looks up each widget and sends clicks from the button, both payment rows, and the
     * custom-amount row and field to onClick.
     */
    private void initViews() {
        account_tv = (TextView) findViewById(R.id.account_tv);
        need_recharge_tv = (TextView) findViewById(R.id.need_recharge_tv);
        all_deposit_tv = (TextView) findViewById(R.id.all_deposit_tv);
        other_money_lin = (LinearLayout) findViewById(R.id.other_money_lin);
        other_money_edit = (EditText) findViewById(R.id.other_money_edit);
        need_recharge_re = (RelativeLayout) findViewById(R.id.need_recharge_re);
        ali_re = (RelativeLayout) findViewById(R.id.ali_re);
        wx_re = (RelativeLayout) findViewById(R.id.wx_re);
        ali_check_iv = (ImageView) findViewById(R.id.ali_check_iv);
        wx_check_iv = (ImageView) findViewById(R.id.wx_check_iv);
        recharge_btn = (Button) findViewById(R.id.recharge_btn);
        recharge_btn.setOnClickListener(this);
        ali_re.setOnClickListener(this);
        wx_re.setOnClickListener(this);
        other_money_lin.setOnClickListener(this);
        other_money_edit.setOnClickListener(this);
        need_recharge_re.setOnClickListener(this);
        check_iv = (ImageView) findViewById(R.id.check_iv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ali_re:
                // Switches only when Alipay is not already selected, so repeated taps change
                // nothing.
                if (!ali_check) {
                    ali_check_iv.setBackgroundResource(R.mipmap.check);
                    wx_check_iv.setBackgroundResource(R.mipmap.pay_uncheck);
                    ali_check = true;
                    wx_check = false;
                }
                break;
            case R.id.wx_re:
                if (!wx_check) {
                    ali_check_iv.setBackgroundResource(R.mipmap.pay_uncheck);
                    wx_check_iv.setBackgroundResource(R.mipmap.check);
                    ali_check = false;
                    wx_check = true;
                }
                break;
            // Restores the preset amount by copying return_deposit into need_deposit; the guard
            // means this runs only after a custom-amount tap has cleared need_check.
            case R.id.need_recharge_re:
                if (!need_check) {
                    need_deposit = return_deposit;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
                break;
            // Toggles the soft keyboard and sets need_deposit to zero, which sends recharge into
            // the typed-amount branch.
            case R.id.other_money_lin:
                InputMethodManager imm = (InputMethodManager) other_money_lin
                        .getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                need_check = false;
                check_iv.setBackgroundResource(R.mipmap.uncheck);
                need_deposit = 0;
                break;
            case R.id.other_money_edit:
                need_check = false;
                check_iv.setBackgroundResource(R.mipmap.uncheck);
                need_deposit = 0;
                break;
            case R.id.recharge_btn:
                recharge();
                break;
        }
    }

    /**
     * Disables the button first, so a second tap cannot start another order while one is pending.
     * Each branch re-enables it on a validation failure, a request error, or once payment starts.
     * need_check true pays return_deposit, or reports nothing to pay when it is 0. need_deposit 0
     * pays the typed amount. Any other state pays need_deposit.
     */
    private void recharge() {
        recharge_btn.setClickable(false);

        if (need_check) {
            // A zero outstanding deposit creates no order, and the button is re-enabled at once.
            if (return_deposit == 0) {
                recharge_btn.setClickable(true);
                showToast("押金充足,无需充值");
            } else {
                int payType = ali_check ? 0 : 1;
                Observable<Result<OrderNoBean>> ob = service.creatShareDepositNo(SharedData.getInstance().getString("user_id"), "" + return_deposit, payType);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OrderNoBean>(this) {
                    @Override
                    protected void onHandleSuccess(OrderNoBean orderNoBean) {
                        order_no = orderNoBean.getOrder_no();
                        // On the Alipay path the button stays disabled here; doALiPay re-enables
                        // it when its signing request finishes.
                        if (ali_check) {
                            doALiPay("" + return_deposit);
                        } else {
                            recharge_btn.setClickable(true);
                            wxPay("共享押金充值", "" + return_deposit);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        recharge_btn.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recharge_btn.setClickable(true);
                    }
                });

            }
        } else if (need_deposit == 0) {
            // Text that is empty or starts with "0" is rejected, so inputs such as "0" or "05"
            // show the error toast.
            if (TextUtils.isEmpty(other_money_edit.getText().toString()) ||
                    other_money_edit.getText().toString().startsWith("0")) {
                showToast("请输入正确的充值金额");
                recharge_btn.setClickable(true);
            } else {
                // Final so the callback can read it; the text goes to the server exactly as typed,
                // without numeric parsing.
                final String count = other_money_edit.getText().toString();

                int payType = ali_check ? 0 : 1;
                Observable<Result<OrderNoBean>> ob = service.creatShareDepositNo(SharedData.getInstance().getString("user_id"), "" + count, payType);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OrderNoBean>(this) {
                    @Override
                    protected void onHandleSuccess(OrderNoBean orderNoBean) {
                        recharge_btn.setClickable(true);
                        order_no = orderNoBean.getOrder_no();
                        if (ali_check) {
                            doALiPay(count);
                        } else {
                            wxPay("共享押金充值", count);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        recharge_btn.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        recharge_btn.setClickable(true);
                    }
                });
            }
        } else {
            // Reached when need_check is false but need_deposit is nonzero. This happens when the
            // preset row is tapped again after a custom-amount tap, and the preset amount is then
            // paid.
            int payType = ali_check ? 0 : 1;
            Observable<Result<OrderNoBean>> ob = service.creatShareDepositNo(SharedData.getInstance().getString("user_id"), "" + need_deposit, payType);
            ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OrderNoBean>(this) {
                @Override
                protected void onHandleSuccess(OrderNoBean orderNoBean) {
                    order_no = orderNoBean.getOrder_no();
                    recharge_btn.setClickable(true);
                    if (ali_check) {
                        doALiPay("" + need_deposit);
                    } else {
                        wxPay("共享押金充值", "" + need_deposit);
                    }

                }

                @Override
                protected void onHandleError(String msg) {
                    super.onHandleError(msg);
                    recharge_btn.setClickable(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    recharge_btn.setClickable(true);
                }
            });
        }
    }

    /**
     * Requests WeChat prepay parameters for the current order_no and amount, then passes a PayReq
     * built from them to the registered api. The outcome is not read here. The fixed
     * "sharedeposit" argument is also sent by doALiPay.
     */
    private void wxPay(String subject, String money) {
        Observable<PrepayResult<PrepayIdBean>> ob = service.getPrepayId(order_no, money, subject, "sharedeposit");
        ob.compose(compose(bindToLifecycle())).subscribe(new PrepayObserver<PrepayIdBean>(this) {
            @Override
            protected void onHandleSuccess(PrepayIdBean prepayIdBean) {
                PayReq req = new PayReq();
                req.appId = prepayIdBean.getAppid();
                req.partnerId = prepayIdBean.getPartnerid();
                req.prepayId = prepayIdBean.getPrepayid();
                req.nonceStr = prepayIdBean.getNoncestr();
                req.timeStamp = prepayIdBean.getTimestamp();
                // packageValue is the only request field set locally; the others, including sign,
                // are copied from the server response.
                req.packageValue = "Sign=WXPay";
                req.sign = prepayIdBean.getSign();
                api.sendReq(req);
            }
        });
    }

    /**
     * Runs on the main thread because it shows a toast and finishes the activity. Only the exact
     * message "success" counts as success. Any other text shows a failure toast and keeps the page
     * open. A null message text would throw at the equals call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("success")) {
            showToast("充值成功");
            // The Intent only carries RESULT_OK back to whatever started this screen; it does not
            // launch MyWalletActivity.
            Intent intent = new Intent(this, MyWalletActivity.class);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("充值失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this finished activity and from delivering
        // further events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * mHandler acts only on messages whose what equals this value and ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private UserCenterService userCenterService;

    /**
     * 支付宝支付
     */
    private void doALiPay(String money) {
        // Gets a signed pay string for the current order_no from the server and hands it, with
        // mHandler, to PayUtil.doWebPay. On success the progress dialog is removed; the button is
        // re-enabled on success and on either kind of failure.
        showProgressDlg();
        Observable<Result<AliSign>> ob = userCenterService.getALiSign(order_no, "" + money, "共享押金充值", "sharedeposit");
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<AliSign>(this) {
            @Override
            protected void onHandleSuccess(AliSign aliSign) {
                removeProgressDlg();
                recharge_btn.setClickable(true);
                payUtil.doWebPay(ShareDepositRechargeActivity.this, mHandler, aliSign.getPayInfo());
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                recharge_btn.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                recharge_btn.setClickable(true);
            }
        });
    }

    /**
     * Created on the main thread when the activity is constructed, so handleMessage runs on the UI
     * thread and can show toasts and finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                        Intent intent = new Intent(ShareDepositRechargeActivity.this, MyWalletActivity.class);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
