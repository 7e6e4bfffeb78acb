/*
 * Shows the user's wallet: cash balance, short-lease deposit, share deposit and points, fetched
 * from the server and cached in fields that the click handler later reads. Recharge buttons open
 * their screens directly. Balance withdrawal opens its screen directly. Deposit withdrawals first
 * pass a local minimum check and then a server check in checkCanWithdraw. Every screen opened for
 * a result causes a reload on RESULT_OK, so the figures shown stay in step with the server. Other
 * entries simply open lease, share, coupon or web pages.
 */
package com.valdevex.www.UserCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Lease.LeaseActivity;
import com.valdevex.www.R;
import com.valdevex.www.Share.ElectricInDayShare.SelectCarTypeActivity;
import com.valdevex.www.Share.ElectricShareActivity;
import com.valdevex.www.Share.LuxuryShare.LuxurySelectStoreActivity;
import com.valdevex.www.Share.OilShareActivity;
import com.valdevex.www.UserCenter.Bean.WalletInfo;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的钱包页面
 */

public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.balance_recharge_iv)
    ImageView balance_recharge_iv;
    @BindView(R.id.balance_withdraw_iv)
    ImageView balance_withdraw_iv;
    @BindView(R.id.lease_withdraw_iv)
    ImageView lease_withdraw_iv;
    @BindView(R.id.share_recharge_iv)
    ImageView share_recharge_iv;
    @BindView(R.id.share_withdraw_iv)
    ImageView share_withdraw_iv;
    @BindView(R.id.convert_iv)
    ImageView convert_iv;
    @BindView(R.id.to_lease_lin)
    LinearLayout to_lease_lin;
    @BindView(R.id.to_share_lin)
    LinearLayout to_share_lin;
    @BindView(R.id.to_in_day_lin)
    LinearLayout to_in_day_lin;
    @BindView(R.id.how_credit_tv)
    TextView how_credit_tv;
    @BindView(R.id.to_coupon_re)
    RelativeLayout to_coupon_re;
    @BindView(R.id.to_luxury_lin)
    LinearLayout to_luxury_lin;
    @BindView(R.id.to_oil_long_lin)
    LinearLayout to_oil_long_lin;
    @BindView(R.id.to_oil_short_lin)
    LinearLayout to_oil_short_lin;
    @BindView(R.id.balance_tv)
    TextView balance_tv;
    @BindView(R.id.lease_deposit_tv)
    TextView lease_deposit_tv;
    @BindView(R.id.share_deposit_tv)
    TextView share_deposit_tv;
    @BindView(R.id.credit_tv)
    TextView credit_tv;
    @BindView(R.id.view01)
    View view01;

    @BindView(R.id.remind_lin)
    LinearLayout remind_lin;


    /**
     * Created in onCreate before loadData runs, since both loadData and checkCanWithdraw call it.
     */
    private UserCenterService service;
    /**
     * Cached wallet figures from the last successful load; each stays 0 until then, so a withdraw
     * tap before loading would fail the minimum check.
     */
    private double balance;
    private double rental;
    private double share_deposit;
    private int credit;

    private boolean isCanWithdraw;
    private int REQUEST_CODE = 11;
    /**
     * Server-provided balance message forwarded to the recharge screen; it stays empty until the
     * first load succeeds.
     */
    private String msg = "";//提示信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("我的钱包", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        initViews();
        loadData();
    }


    /**
     * Only entries that work without wallet data get listeners here; the three withdraw buttons
     * get theirs after the first successful load.
     */
    private void initViews() {
        balance_recharge_iv.setOnClickListener(this);
        share_recharge_iv.setOnClickListener(this);
        convert_iv.setOnClickListener(this);
        to_lease_lin.setOnClickListener(this);
        to_share_lin.setOnClickListener(this);
        to_in_day_lin.setOnClickListener(this);
        how_credit_tv.setOnClickListener(this);
        to_coupon_re.setOnClickListener(this);
        to_luxury_lin.setOnClickListener(this);
        to_oil_long_lin.setOnClickListener(this);
        to_oil_short_lin.setOnClickListener(this);
    }


    /**
     * Requests the wallet figures for the stored user id, caches them in fields and renders them.
     * It runs on create and again after any child screen returns RESULT_OK.
     */
    private void loadData() {
        Observable<Result<WalletInfo>> observable = service.getUserBalanceDeposit(SharedData.getInstance().getString("user_id"));
        // The request is composed with the activity's lifecycle binding, and BaseObserver hands
        // only the unwrapped WalletInfo to onHandleSuccess.
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<WalletInfo>(this) {
            @Override
            protected void onHandleSuccess(WalletInfo walletInfo) {

                // Always two decimals, e.g. 5 becomes "5.00" and 0.456 becomes "0.46".
                DecimalFormat df = new DecimalFormat("#0.00");
                balance = walletInfo.getBalance();
                balance_tv.setText(df.format(balance));
                rental = walletInfo.getSxcDeposit();
                lease_deposit_tv.setText(df.format(rental));
                share_deposit = walletInfo.getShareDeposit();
                share_deposit_tv.setText(df.format(share_deposit));
                credit = walletInfo.getIntegral();
                credit_tv.setText("" + credit);

                // A true flag hides balance withdrawal; INVISIBLE keeps its layout space, so the
                // row does not shift.
                if (walletInfo.isBalance_type()) {
                    balance_withdraw_iv.setVisibility(View.INVISIBLE);
                } else {
                    balance_withdraw_iv.setVisibility(View.VISIBLE);
                }
                msg = walletInfo.getBalance_message();
                // Attached on every successful load; re-setting the same listener is harmless and
                // makes these buttons active only once data exists.
                balance_withdraw_iv.setOnClickListener(MyWalletActivity.this);
                lease_withdraw_iv.setOnClickListener(MyWalletActivity.this);
                share_withdraw_iv.setOnClickListener(MyWalletActivity.this);


                List<String> reminds = walletInfo.getPointOut();
                // The child-count check builds the reminders only on the first load that has any,
                // so reloads after recharge or withdrawal neither duplicate nor refresh them.
                if (remind_lin.getChildCount() == 0 && reminds.size() > 0) {
                    // The divider is hidden only when reminder lines are added.
                    view01.setVisibility(View.GONE);
                    for (int i = 0; i < reminds.size(); i++) {
                        TextView remind_tv = new TextView(MyWalletActivity.this);
                        // Numbered from 1, e.g. reminders ["A", "B"] become "1.A" and "2.B".
                        remind_tv.setText((i + 1) + "." + reminds.get(i));
                        remind_tv.setTextSize(15);
                        remind_tv.setTextColor(Color.parseColor("#d43c33"));
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        remind_tv.setPadding(0, 8, 12, 8);//（左上右下）
                        remind_tv.setLayoutParams(layoutParams);
                        // Inserting at index i keeps the lines in server order.
                        remind_lin.addView(remind_tv, i);
                    }
                }

            }
        });
    }

    /**
     * Single dispatcher for all registered views, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.balance_recharge_iv:
                //余额充值
                Intent intent = new Intent(this, RechargeActivity.class);
                intent.putExtra("msg", msg);//提示信息
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.lease_withdraw_iv:
                //短租押金提现
                if (rental < 1) {
                    showToast("当前押金不足");
                    break;
                }
                Intent intent_lea = new Intent(this, WithDrawActivity.class);
                // The withdraw screen is told the source by "type", and the deposit screens pass
                // the amount under "money".
                intent_lea.putExtra("type", "lease");
                intent_lea.putExtra("money", rental);
                // Type 0 asks the server about the lease deposit, and the share branch uses 1.
                checkCanWithdraw(0, intent_lea);

                break;
            case R.id.share_recharge_iv:
                //共享充值
                Intent intent_share_deposit = new Intent(this, ShareDepositRechargeActivity.class);
                // Passes the current share deposit so the recharge screen knows the existing
                // amount.
                intent_share_deposit.putExtra("deposit", share_deposit);
                startActivityForResult(intent_share_deposit, REQUEST_CODE);

                break;
            case R.id.share_withdraw_iv:
                //共享押金提现
                if (share_deposit < 1) {
                    showToast("当前押金不足");
                    break;
                }
                Intent intent_share = new Intent(this, WithDrawActivity.class);
                intent_share.putExtra("type", "share");
                intent_share.putExtra("money", share_deposit);
                checkCanWithdraw(1, intent_share);
                break;
            case R.id.balance_withdraw_iv:
                //余额提现
                if (balance < 1) {
                    showToast("当前余额不足");
                    break;
                }
                Intent intent_wi = new Intent(this, WithDrawActivity.class);
                intent_wi.putExtra("type", "balance");
                // Balance withdrawal uses the extra key "balance_count" rather than "money".
                intent_wi.putExtra("balance_count", balance);
                startActivityForResult(intent_wi, REQUEST_CODE);
                break;
            case R.id.convert_iv:
                //跳积分商城
                openWebView("http://www.wallet-shop.example/phone/carintegral/integral?phone=" + SharedData.getInstance().getString("user_phone"),
                        "积分商城", true);

                break;

            case R.id.to_lease_lin:
                startActivity(new Intent(this, LeaseActivity.class));
                break;
            case R.id.to_share_lin:
                startActivity(new Intent(this, ElectricShareActivity.class));
                break;
            case R.id.to_in_day_lin:
                startActivity(new Intent(this, SelectCarTypeActivity.class));
                break;
            case R.id.to_coupon_re:
                startActivity(new Intent(this, CouponListActivity.class));
                break;
            case R.id.how_credit_tv:
                openWebView("http://www.wallet-shop.example/index.php/Phone/Sxcar/howtoupgrade", "如何积分", true);
                break;
            case R.id.to_luxury_lin:
                startActivity(new Intent(this, LuxurySelectStoreActivity.class));
                break;
            case R.id.to_oil_long_lin:
            // Both oil entries lead to the same screen.
            case R.id.to_oil_short_lin:
                startActivity(new Intent(this, OilShareActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen finishing with RESULT_OK triggers a
        // full reload of the figures.
        if (resultCode == RESULT_OK) {
            //reload a balance and deposit.
            loadData();
        }
    }

    /**
     * The withdraw screen opens once the server's answer allows it.
     */
    private void checkCanWithdraw(int type, final Intent intent) {
        // Asks the server whether withdrawal of the given deposit type is allowed. Only success
        // opens the prepared intent for a result, and failure leaves the user on this screen.
        Observable<Result<Object>> ob = service.checkCanWithdraw(SharedData.getInstance().getString("user_id"), type);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                // The progress dialog is dismissed explicitly on both outcomes before acting.
                removeProgressDlg();
                isCanWithdraw = true;
                startActivityForResult(intent, REQUEST_CODE);
            }

            @Override
            protected void onHandleError(String msg) {
                // The base error handling runs first and receives the server message, after which
                // the dialog is removed and no screen is opened.
                super.onHandleError(msg);
                removeProgressDlg();
                isCanWithdraw = false;
            }
        });
    }
}
