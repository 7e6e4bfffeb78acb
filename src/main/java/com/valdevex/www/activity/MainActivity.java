/*
 * Home screen. onCreate binds the views, makes this activity the click listener of ten of them and
 * starts a version check. onResume refreshes the drawer's name line from the stored login, and
 * onClick routes by view id to the drawer, a feature screen or the log-in screen. The update offer
 * comes from checkVersion through BaseObserver, so a failed check only shows a toast.
 */
package com.valdevex.www.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Buy.OldCarListActivity;
import com.valdevex.www.Download.Bean.VersionBean;
import com.valdevex.www.Download.HttpService.DownloadService;
import com.valdevex.www.Lease.LeaseActivity;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.R;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.UserCenter.MyorderActivity;
import com.valdevex.www.Sell.SellActivity;
import com.valdevex.www.UserCenter.LotteryActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Share.ElectricShareActivity;
import com.valdevex.www.Share.OilShareActivity;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

/**
 * 首页: the tiles open the parts of the app, user_iv opens the drawer with the user's rows.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;
    @BindView(R.id.avatar_iv)
    ImageView avatar_iv;
    @BindView(R.id.lease_iv)
    ImageView lease_iv;
    @BindView(R.id.buy_iv)
    ImageView buy_iv;
    @BindView(R.id.message_center_iv)
    ImageView message_center_iv;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.sell_iv)
    ImageView sell_iv;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    /**
     * Opened at its start edge by user_iv.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.my_order_lin)
    LinearLayout my_order_lin;
    @BindView(R.id.autonym_lin)
    LinearLayout autonym_lin;
    @BindView(R.id.wallet_lin)
    LinearLayout wallet_lin;
    @BindView(R.id.level_lin)
    LinearLayout level_lin;
    @BindView(R.id.set_lin)
    LinearLayout set_lin;
    @BindView(R.id.gift_iv)
    ImageView gift_iv;
    @BindView(R.id.help_center_lin)
    LinearLayout help_center_lin;
    @BindView(R.id.remind_re)
    RelativeLayout remind_re;
    @BindView(R.id.activity_lin)
    LinearLayout activity_lin;
    @BindView(R.id.oil_share_iv)
    ImageView oil_share_iv;
    @BindView(R.id.remind_tv)
    TextView remind_tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Only the views registered here reach onClick, and each of the ten has a case in its
        // switch.
        user_iv.setOnClickListener(this);
        user_name_tv.setOnClickListener(this);
        lease_iv.setOnClickListener(this);
        wallet_lin.setOnClickListener(this);
        my_order_lin.setOnClickListener(this);
        buy_iv.setOnClickListener(this);
        sell_iv.setOnClickListener(this);
        gift_iv.setOnClickListener(this);
        // Runs once per creation. The answer arrives later on the main thread, after the listeners
        // below are set.
        checkVersion();
        share_iv.setOnClickListener(this);
        oil_share_iv.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer names the logged-in phone, or offers the log-in.
        if (SharedData.getInstance().isLogin()) {
            // This runs on every resume, so coming back from LoginActivity shows the phone number
            // without any result handling.
            user_name_tv.setText(SharedData.getInstance().getString("user_phone"));
        } else {
            user_name_tv.setText("登录/注册");
        }
    }

    @Override
    public void onClick(View v) {
        // The cases use R.id constants, which are compile-time constants in an app module, as a
        // switch requires.
        switch (v.getId()) {
            case R.id.user_iv:
                // START follows the layout direction, so in right-to-left locales the drawer opens
                // from the right.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.user_name_tv:
                // When a user is already logged in, a tap on the name does nothing.
                if (!SharedData.getInstance().isLogin()) {
                    // LOGIN_REQUEST is BaseActivity's request code for the log-in screen.
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
                }
                break;
            // The lease, buy, sell and both share tiles open without a login; the wallet, orders
            // and lottery gift rows need one.
            case R.id.lease_iv:
                startActivity(new Intent(this, LeaseActivity.class));
                break;
            case R.id.wallet_lin:
                // Without a login, the log-in screen opens in place of the wallet.
                if (SharedData.getInstance().isLogin()) {
                    startActivity(new Intent(this, MyWalletActivity.class));
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
                }
                break;
            case R.id.my_order_lin:
                if (SharedData.getInstance().isLogin()) {
                    startActivity(new Intent(this, MyorderActivity.class));
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
                }
                break;
            case R.id.buy_iv:
                startActivity(new Intent(this, OldCarListActivity.class));
                break;
            case R.id.sell_iv:
                startActivity(new Intent(this, SellActivity.class));
                break;
            case R.id.gift_iv:
                if (SharedData.getInstance().isLogin()) {
                    startActivity(new Intent(this, LotteryActivity.class));
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_REQUEST);
                }
                break;
            case R.id.share_iv:
                startActivity(new Intent(this, ElectricShareActivity.class));
                break;
            case R.id.oil_share_iv:
                startActivity(new Intent(this, OilShareActivity.class));
                break;
        }
    }

    /**
     * Offers the server's newest version when its code is above the app's; ok opens its download
     * page.
     */
    private void checkVersion() {
        // The service is made for each check from the current base address, because creat may swap
        // its Retrofit.
        DownloadService service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(DownloadService.class);
        Observable<Result<VersionBean>> ob = service.getVersions();
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<VersionBean>(this) {
            @Override
            protected void onHandleSuccess(final VersionBean version) {
                PackageInfo app;
                try {
                    // Flag 0 asks for no extra package details; versionCode and versionName are
                    // filled regardless.
                    app = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app cannot read its own package info, no dialog is shown.
                    return;
                }
                // Example: server code 12 against app code 11 offers the update; 11 or lower
                // returns quietly.
                if (version.getVersion_code() <= app.versionCode) {
                    return;
                }
                // The message shows both version names, and cancelable true lets the back key
                // close the dialog.
                showAlertDlg("发现新版本" + version.getVersion_name() + "(当前版本" + app.versionName + "),是否更新?", R.string.update,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed before the browser opens, so it is gone
                                // when the user comes back.
                                removeAlertDlg();
                                openWebView(version.getDownload_url(), "下载新版本", false);
                            }
                        }, R.string.cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog; the next check happens when this
                                // screen is created again.
                                removeAlertDlg();
                            }
                        }, true);
            }
        });
    }
}
