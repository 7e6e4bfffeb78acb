package com.valdevex.www.UserCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.Bean.LotteryResultBean;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

/**
 * 幸运抽奖: begin_btn draws a coupon for the user (it goes into the user's coupons); the dial turns
 * and stops on the coupon's prize (R.array.lottery_prizes, coupon_id 1 first, clockwise from the
 * pointer at the top), which is then told.
 */
public class LotteryActivity extends BaseActivity {
    @BindView(R.id.dial_iv)
    ImageView dial_iv;
    @BindView(R.id.begin_btn)
    Button begin_btn;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    private UserCenterService service;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("幸运抽奖", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        begin_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draw();
            }
        });
    }

    private void draw() {
        Observable<Result<LotteryResultBean>> ob = service.doLottery(SharedData.getInstance().getString("user_id"));
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<LotteryResultBean>(this) {
            @Override
            protected void onHandleSuccess(LotteryResultBean result) {
                final String[] prizes = getResources().getStringArray(R.array.lottery_prizes);
                final int prize = result.getCoupon_id() - 1;
                // Five rounds, then back by the prize's sector, which brings it under the pointer.
                dial_iv.setRotation(0);
                dial_iv.animate().rotation(5 * 360 - prize * 360f / prizes.length).setDuration(800).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        showToast("恭喜您抽中" + prizes[prize] + ",已放入我的优惠券");
                    }
                });
            }
        });
    }
}
