/*
 * Takes the car name from the Intent. On pay_btn it asks the server for an Alipay order string for
 * the amount shown in deposit_price_tv, hands that string to PayUtil, and reads the outcome from a
 * message that mHandler receives. Only a result status equal to "9000" opens LeaseSuccessActivity;
 * any other status shows a failure toast. The handler is created with the activity, so it is bound
 * to the main thread's looper, and its callback can touch the views and start screens directly.
 */
package com.valdevex.www.Lease;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.AliPay.PayResult;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.AliSign;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.PayUtil;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 支付押金: the handed car's deposit and the ways to pay it (Alipay, WeChat); pay_btn pays it by
 * Alipay and, once paid, goes on to LeaseSuccessActivity.
 */
public class PayDepositActivity extends BaseActivity {
    @BindView(R.id.deposit_price_tv)
    TextView deposit_price_tv;
    @BindView(R.id.ali_re)
    RelativeLayout ali_re;
    @BindView(R.id.wx_re)
    RelativeLayout wx_re;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.ali_check_iv)
    ImageView ali_check_iv;
    @BindView(R.id.wx_check_iv)
    ImageView wx_check_iv;
    @BindView(R.id.pay_btn)
    Button pay_btn;
    @BindView(R.id.car_iv)
    ImageView car_iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_deposit);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("支付押金", null);
        // Null when the caller put no "car_name" extra; the TextView then shows empty text.
        car_name_tv.setText(getIntent().getStringExtra("car_name"));
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliPay();
            }
        });
    }

    private void aliPay() {
        UserCenterService service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        // The amount is the displayed text as it stands, so whatever deposit_price_tv holds is
        // what the order is signed for.
        Observable<Result<AliSign>> ob = service.getALiSign(null, deposit_price_tv.getText().toString(), "租车押金", "lease");
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<AliSign>(this) {
            @Override
            protected void onHandleSuccess(AliSign aliSign) {
                // PayUtil gets mHandler so that the payment result comes back to handleMessage
                // below rather than to this observer.
                new PayUtil().doWebPay(PayDepositActivity.this, mHandler, aliSign.getPayInfo());
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // msg.obj must be the Map of result strings, from which PayResult reads the status.
            if ("9000".equals(new PayResult((Map<String, String>) msg.obj).getResultStatus())) {
                startActivity(new Intent(PayDepositActivity.this, LeaseSuccessActivity.class));
            } else {
                showToast("支付失败");
            }
        }
    };
}
