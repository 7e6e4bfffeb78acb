/*
 * Runs a fuel car short-share order from pick-up to return. It shows the reserved car and its
 * stores, counts down the reservation window against network time, and sends the start, lock,
 * unlock and end-of-use commands. Each action button stores a code in what_use, checks the
 * location permission and takes a fresh location fix; the location listener then calls the
 * matching method. Starting and ending use first open a photo upload screen, and its RESULT_OK in
 * onActivityResult sets an upload flag and calls the server. After a successful start, the
 * countdown stops and the handler refreshes a cost panel every two minutes.
 */
package com.valdevex.www.Share.OilShortShare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.OilShareBean;
import com.valdevex.www.Share.Bean.ShareCarCostBean;
import com.valdevex.www.Share.ElectricShortShare.ShortShareAppointActivity;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.MapNavigationActivity;
import com.valdevex.www.Share.OilUploadCarInfoActivity;
import com.valdevex.www.Share.SelectShareGStoreActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * State is shared by the click listeners, the location listener, the handler and the network
 * callbacks. All of them run their view work on the main thread, except the two helper threads.
 */
public class OilBeginUseCarActivity extends BaseActivity {
    /**
     * Car record from the "bean" intent extra. loadData, the cost request and every car command
     * read it, so the extra must be present.
     */
    private OilShareBean bean;
    ShareService service;
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.control_lin)
    LinearLayout control_lin;
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;
    @BindView(R.id.count_down_re)
    RelativeLayout count_down_re;
    @BindView(R.id.warning_re)
    RelativeLayout warning_re;
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;
    @BindView(R.id.mileage_cost_tv)
    TextView mileage_cost_tv;
    @BindView(R.id.duration_tv)
    TextView duration_tv;
    @BindView(R.id.duration_cost_tv)
    TextView duration_cost_tv;
    @BindView(R.id.cost_lin)
    LinearLayout total_cost_lin;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.topbar_rightbtn)
    Button topbar_rightbtn;
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.no_deductible_tv)
    TextView no_deductible_tv;
    @BindView(R.id.no_deductible_re)
    RelativeLayout no_deductible_re;
    private String fetch_store_name;
    private String g_store_name;
    /**
     * The fetch store id is sent to the store picker. g_store_id and g_store_name are replaced
     * when a new return store is picked.
     */
    private String fetch_store_id;
    private String g_store_id;
    /**
     * Return store coordinates, 0 if the extra is missing. They are read when a navigation click
     * happens, so a changed store is used at once.
     */
    private double g_lat;
    private double g_lng;
    /**
     * Network time in milliseconds, set once by thread_time. After that, each countdown tick adds
     * 1000 to it instead of asking the network again.
     */
    private long netNowDate;
    private String order_no;
    private String order_time;
    /**
     * Reservation length in minutes from the "limit_time" extra, 0 if absent. getCountDown divides
     * by it.
     */
    private int time_limit;
    private long order_date;
    /**
     * Action code used by the location listener: 1 starts use through unLockCar, 2 ends use
     * through lockCar, 3 is shortLockCar and 4 is shortUnLockCar.
     */
    private int what_use;
    /**
     * Formats money and distances with two decimals, so 3.5 becomes "3.50".
     */
    private DecimalFormat df;
    /**
     * Cleared when the window runs out or the car is unlocked. The handler then stops scheduling
     * ticks.
     */
    private Boolean COUNT_DOWN_GOING = true;
    private Boolean is_unLockCar = true;
    /**
     * Decides whether the cost panel shows the no-deductible row. Defaults to true when the extra
     * is missing.
     */
    private Boolean no_deductible_check;
    /**
     * Handles two message kinds: countdown ticks and cost refreshes.
     */
    private Handler myHanlder = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_COUNT_DOWN:
                    if (COUNT_DOWN_GOING) {
                        // getCountDown returns null once the window is over, and the countdown row
                        // is swapped for the warning row. It is called a second time on the next
                        // line for the text, so it runs twice per tick.
                        if (getCountDown(netNowDate, order_date) == null) {
                            count_down_re.setVisibility(View.GONE);
                            warning_re.setVisibility(View.VISIBLE);

                        } else {
                            count_down_tv.setText(getCountDown(netNowDate, order_date));
                            // Advancing the stored time by one second matches the one-second delay
                            // below. This keeps the countdown on network time without a new
                            // request.
                            netNowDate += 1000;
                            myHanlder.sendEmptyMessageDelayed(CHANGE_COUNT_DOWN, 1000);
                        }
                    }
                    break;
                // Posted two minutes after each cost reply or failure, so the refresh keeps
                // running until the handler is cleared in onDestroy.
                case COST_STATISTIC:
                    getShareCarCost();
                    break;
            }
        }

    };
    /**
     * Set when the matching upload screen returns RESULT_OK. After that, unLockCar or lockCar
     * calls the server directly instead of opening the upload screen again.
     */
    private boolean isUploadCarImage_BeforUse = false;
    private boolean isUploadCarImage_AfterUse = false;
    /**
     * Last fix from the location listener, sent as strings with every car command. Stays 0 before
     * the first fix.
     */
    private double lat;
    private double lng;
    private AMapLocationClient mLocationClient;
    /**
     * Number of fixes taken for the current action. It is 0 between actions and reaches 2 only
     * when the first fix was not GPS.
     */
    private int count = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_use_car);
        ButterKnife.bind(this);
        setTopBarTitle("燃油车开始用车", null);
        // Cancelling is only reachable until the start of use succeeds, because that success hides
        // this button.
        setTopbarRightbtn(0, R.string.cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_appoint();
            }
        });
        setTopbarLeftbtn(R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().gotoMainActivity();
            }
        });
        // The service is built before loadData, whose listeners and calls use it.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        df = new DecimalFormat("#0.00");
        bean = getIntent().getParcelableExtra("bean");
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        g_store_name = getIntent().getStringExtra("g_store_name");
        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        g_store_id = getIntent().getStringExtra("g_store_id");
        g_lat = getIntent().getDoubleExtra("g_lat", 0);
        g_lng = getIntent().getDoubleExtra("g_lng", 0);
        order_no = getIntent().getStringExtra("order_no");
        // The stored order time must be a numeric millisecond string, or parseLong on the next
        // line throws.
        order_time = SharedData.getInstance().getString("order_time");
        order_date = Long.parseLong(order_time);
        time_limit = getIntent().getIntExtra("limit_time", 0);
        no_deductible_check = getIntent().getBooleanExtra("no_deductible", true);
        // loadData runs after all extras are read, because it shows the store names and starts the
        // countdown thread.
        loadData(bean);
        // Both return store views open navigation to the return store. Their listeners are
        // identical.
        change_g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilBeginUseCarActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });
        g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilBeginUseCarActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });

    }

    /**
     * Fills the car card from the bean, wires the action buttons and starts the network time
     * thread. Each action button disables itself before the permission check. Every outcome of the
     * action, a location failure and a permission denial make it clickable again.
     */
    public void loadData(final OilShareBean bean) {
        Glide.with(this).load(RetrofitManager.getBaseUrl() + bean.getShow_image()).into(car_iv);
        car_info_tv.setText(bean.getGearbox_type() + "|乘坐" + bean.getNumber_seats() + "人");
        car_name_tv.setText(bean.getSeries_code());
        lease_lo_tv.setText(fetch_store_name);
        g_lo_tv.setText(g_store_name);
        change_g_lo_tv.setText(g_store_name);
        license_num_tv.setText(bean.getLicense_plate_number());
        change_lo_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilBeginUseCarActivity.this, SelectShareGStoreActivity.class);
                intent.putExtra("select_store_return_from", "begin");
                intent.putExtra("order_no", order_no);
                intent.putExtra("store_id", fetch_store_id);
                // The chosen store comes back through the CHANGE_RETURN_STORE branch of
                // onActivityResult.
                startActivityForResult(intent, CHANGE_RETURN_STORE);
            }
        });
        // A Thread can be started only once, so loadData must run only once per activity.
        thread_time.start();
        appoint_btn.setOnClickListener(new View.OnClickListener() {//开始用车
            @Override
            public void onClick(View v) {
                what_use = 1;
                appoint_btn.setClickable(false);
                getPermission();
            }
        });
        lock_car_re.setOnClickListener(new View.OnClickListener() {//锁车
            @Override
            public void onClick(View v) {
                what_use = 3;
                lock_car_re.setClickable(false);
                getPermission();
            }
        });
        unlock_car_re.setOnClickListener(new View.OnClickListener() {//开锁
            @Override
            public void onClick(View v) {
                what_use = 4;
                unlock_car_re.setClickable(false);
                getPermission();
            }
        });
        find_car_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCarBlow(order_no, bean.getId());
            }
        });
        // The dump energy must be an integer string, or parseInt throws. It is shown as a fuel
        // percentage until a cost reply may switch the panel to a battery icon.
        int power = Integer.parseInt(bean.getDump_energy());
        battery_iv.setVisibility(View.GONE);
        oil_tv.setVisibility(View.VISIBLE);
        oil_tv.setText("油量剩余" + power + "%");
    }

    /**
     * Called by the location listener for code 3 after a fix. The alert makes the user confirm
     * before the lock request is sent with the last fix.
     */
    private void shortLockCar() {
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                // The lock button becomes clickable again on success, on a handled error and on a
                // failed request.
                Observable<Result<Object>> ob = service.LockCar(order_no, "" + lat, "" + lng, 0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                        OilBeginUseCarActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        lock_car_re.setClickable(true);
                        showToast("锁车成功");
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        lock_car_re.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lock_car_re.setClickable(true);
                    }
                });
            }
        }, 0, null, true);


    }

    /**
     * Same flow as shortLockCar, for code 4, with the unlock request and the unlock button.
     */
    private void shortUnLockCar() {
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                showProgressDlg();
                Observable<Result<Object>> ob = service.unLockCar(order_no, "" + lat, "" + lng, 0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                        OilBeginUseCarActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        unlock_car_re.setClickable(true);
                        showToast("开锁成功");
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        unlock_car_re.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        unlock_car_re.setClickable(true);
                    }
                });

            }
        }, 0, null, true);

    }

    /**
     * One-shot, high-accuracy fix with the cache off, so each action gets a fresh position. A new
     * client is made on every call, including the second attempt from the listener; the previous
     * one is destroyed first.
     */
    private void LoPoi() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Needs what_use to be set before the fix arrives; every button press does this before calling
     * getPermission.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A missing fix or a non-zero error code goes to the failure branch below, and no
            // action runs.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                if (aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    int type = aMapLocation.getLocationType();
                    // A GPS first fix runs the action at once. A non-GPS first fix starts one more
                    // fix, and the second fix runs the action whatever its type. Example: a
                    // network fix makes count 1 and LoPoi runs again; the next fix makes count 2,
                    // count resets to 0 and the action runs.
                    count++;
                    if (count == 1) {
                        if (type == AMapLocation.LOCATION_TYPE_GPS) {
                            count = 0;
                            switch (what_use) {
                                case 1:
                                    unLockCar();
                                    break;
                                case 2:
                                    lockCar();
                                    break;
                                case 3:
                                    shortLockCar();
                                    break;
                                case 4:
                                    shortUnLockCar();
                                    break;
                            }

                        } else {
                            //非GPS定位时再定位一次确认
                            LoPoi();
                        }

                    } else if (count == 2) {
                        count = 0;
                        // On the GPS first-fix path no dismissal happens here, because each called
                        // action removes the progress dialog itself.
                        removeProgressDlg();
                        switch (what_use) {
                            case 1:
                                unLockCar();
                                break;
                            case 2:
                                lockCar();
                                break;
                            case 3:
                                shortLockCar();
                                break;
                            case 4:
                                shortUnLockCar();
                                break;
                        }

                    }

                }
            } else {
                //定位失败
                removeProgressDlg();
                showToast("定位失败");
                // All three buttons are re-enabled because the failed fix may belong to any of the
                // actions. count is reset so the next press starts from a first fix.
                appoint_btn.setClickable(true);
                unlock_car_re.setClickable(true);
                lock_car_re.setClickable(true);
                count = 0;
                Log.e("AmapError", "location Error, location is null");
            }
        }
    };

    /**
     * Reads the Date header of an HTTP response, so the countdown uses network time rather than
     * the device clock. Returns the device clock if the request fails or the header is missing.
     * Blocks, so it is called only from thread_time.
     */
    public long getNetNowDate() {
        // 0 marks "no date read": both a thrown exception and a missing header leave it at 0.
        long date = 0;
        try {
            URL url = new URL(RetrofitManager.getBaseUrl());// 取得资源对象
            HttpURLConnection uc = (HttpURLConnection) url.openConnection();// 生成连接对象
            uc.connect();// 发出连接
            date = uc.getDate(); // 读取网站日期时间
            uc.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != 0 ? date : System.currentTimeMillis();
    }

    /**
     * diff is the number of seconds since the order began, and residue is the number of seconds
     * left in the window. time_limit must be non-zero here, because it is a divisor.
     */
    public String getCountDown(long nowDate, long order_time) {
        long diff = (nowDate - order_time) / 1000;
        long residue = (time_limit * 60 * 1000 + order_time - nowDate) / 1000;
        String s = null;
        // With integer division the test passes only when the quotient is 0 or below. Example: a
        // 15 minute limit is 900 s; diff 899 gives 0 and the time is shown, while diff 900 gives 1
        // and the window ends.
        if (diff / (time_limit * 60) <= 1 && diff / (time_limit * 60) != 1) {
            // Minutes under 10 get a leading zero, and so do seconds under 10. Example: residue 65
            // gives "01:05", residue 605 gives "10:05".
            if (residue / 60 < 10) {
                if (residue % 60 < 10) {
                    s = 0 + "" + (residue / 60) + ":0" + (residue % 60);
                } else {
                    s = 0 + "" + (residue / 60) + ":" + (residue % 60);
                }
            } else {
                if (residue % 60 < 10) {
                    s = (residue / 60) + ":0" + (residue % 60);
                } else {
                    s = (residue / 60) + ":" + (residue % 60);
                }
            }

        } else {
            // Side effect of the end case: the row is hidden and the flag cleared, which also
            // stops the handler's next tick. The null return tells the handler to show the
            // warning.
            count_down_re.setVisibility(View.GONE);
            COUNT_DOWN_GOING = false;
        }

        return s;
    }

    /**
     * Fetches the network time off the main thread, because getNetNowDate blocks. It then starts
     * the tick chain in the handler.
     */
    private Thread thread_time = new Thread(new Runnable() {//开启线程获取网络当前时间
        @Override
        public void run() {
            netNowDate = getNetNowDate();
            myHanlder.sendEmptyMessage(CHANGE_COUNT_DOWN);
        }
    });

    /**
     * Makes the first cost request after a successful start. Later requests come from the handler.
     */
    private Thread thread_cost = new Thread(new Runnable() {
        @Override
        public void run() {
            getShareCarCost();
        }
    });

    /**
     * Fetches the running cost of the order and redraws the cost panel. Success, a handled error
     * and a failed request all queue the next refresh in two minutes.
     */
    public void getShareCarCost() {
        // The cost is keyed by the user id from shared data, the order number and the car id.
        Observable<Result<ShareCarCostBean>> ob = service.getShareCarCost(SharedData.getInstance().getString("user_id"), order_no, bean.getId());
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareCarCostBean>(OilBeginUseCarActivity.this) {
            @Override
            protected void onHandleSuccess(ShareCarCostBean o) {
                tv_rule.setVisibility(View.VISIBLE);
                total_cost_lin.setVisibility(View.VISIBLE);
                total_cost_tv.setText(df.format(o.getTotal_cost()) + "元");
                mileage_tv.setText("里程费(" + df.format(o.getUse_km()) + "公里*" + df.format(o.getSingle_km()) + "/公里)");
                mileage_cost_tv.setText(df.format(o.getKm_cost()) + "元");
                duration_tv.setText("时长费(" + o.getUse_cen() + "分钟*" + df.format(o.getSingle_cen()) + "/分钟)");
                duration_cost_tv.setText(df.format(o.getCen_cost()) + "元");
                // The next refresh is queued from each reply, so the two minute interval counts
                // from the last answer rather than from a fixed schedule.
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);
                //1为电动车
                if (o.getCar_type() == 1) {
                    battery_iv.setVisibility(View.VISIBLE);
                    oil_tv.setVisibility(View.GONE);
                    if (o.getPower() < 36) {
                        battery_iv.setBackgroundResource(R.mipmap.battery_low);
                    } else if (o.getPower() < 71) {
                        battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                    } else {
                        battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                    }
                    endurance_tv.setText("续航" + o.getRemainMileage() + "公里");
                } else {
                    battery_iv.setVisibility(View.GONE);
                    oil_tv.setVisibility(View.VISIBLE);
                    oil_tv.setText("油量剩余" + o.getPower() + "%");
                }
                no_deductible_tv.setText(o.getNo_deductible() + "元");
                // The fee text is always set, but the row is shown only when the order carries the
                // no-deductible option.
                if (no_deductible_check) {
                    no_deductible_re.setVisibility(View.VISIBLE);
                } else {
                    no_deductible_re.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);
            }
        });
    }

    /**
     * Runs for code 1. Until the photos before use are uploaded, it opens the upload screen with
     * request 23; after that, it sends the unlock with the last fix.
     */
    public void unLockCar() {
        if (isUploadCarImage_BeforUse) {
            Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getId(), order_no, "" + lat, "" + lng, 0);
            ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                    OilBeginUseCarActivity.this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    is_unLockCar = false;
                    appoint_btn.setClickable(true);
                    showToast("开锁成功");
                    // A successful start ends the reservation phase. The countdown and warning are
                    // hidden, cancelling is no longer offered and cost polling begins.
                    count_down_re.setVisibility(View.GONE);
                    COUNT_DOWN_GOING = false;
                    warning_re.setVisibility(View.GONE);
                    Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                    btn.setVisibility(View.GONE);
                    thread_cost.start();
                    appoint_btn.setText("结束用车");
                    control_lin.setVisibility(View.VISIBLE);
                    // The main button now ends the use with code 2. That action goes through a new
                    // fix and lockCar.
                    appoint_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            what_use = 2;
                            appoint_btn.setClickable(false);
                            getPermission();
                        }
                    });

                }

                @Override
                protected void onHandleError(String msg) {
                    super.onHandleError(msg);
                    appoint_btn.setClickable(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    appoint_btn.setClickable(true);
                }
            });
        } else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent = new Intent(OilBeginUseCarActivity.this, UploadCarInfoActivity.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("car_id", bean.getId());
            intent.putExtra("type", 0);//开始用车
            intent.putExtra("oil", "oil");
            // 23 is matched in onActivityResult, which unlocks once the upload succeeds.
            startActivityForResult(intent, 23);
        }
    }

    /**
     * Runs for code 2. Until the photos after use are uploaded, it opens the upload screen with
     * request 24; after that, it ends the order with the last fix and returns to the main screen.
     */
    public void lockCar() {
        if (isUploadCarImage_AfterUse) {
            Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), order_no, bean.getId(), "" + lat, "" + lng, 0);
            oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                    OilBeginUseCarActivity.this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    appoint_btn.setClickable(true);
                    showToast("还车成功");
                    MyApplication.getInstance().gotoMainActivity();
                }

                @Override
                protected void onHandleError(String msg) {
                    super.onHandleError(msg);
                    appoint_btn.setClickable(true);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    appoint_btn.setClickable(true);
                }
            });
        } else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent = new Intent(OilBeginUseCarActivity.this, OilUploadCarInfoActivity.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("car_id", bean.getId());
            intent.putExtra("type", 1);//结束用车
            startActivityForResult(intent, 24);
        }
    }

    private void cancel_appoint() {
        // Errors are left to the BaseObserver defaults, so a failed cancel keeps this screen open.
        Observable<Result<Object>> observable = service.cancelAppointCar(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                OilBeginUseCarActivity.this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("取消预约成功");
                Intent intent = new Intent(OilBeginUseCarActivity.this, ShortShareAppointActivity.class);
                // Result code 23 is returned to the caller before finishing.
                setResult(23, intent);
                finish();
            }
        });
    }

    /**
     * The first back press goes to the main screen rather than the previous one. Repeated back
     * events are consumed; all other keys go on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            MyApplication.getInstance().gotoMainActivity();
            return false;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    public static final int COST_STATISTIC = 12;
    /**
     * Handler message codes are 11 and 12. The store picker uses 33, which differs from the
     * literal upload requests 23 and 24.
     */
    private static final int CHANGE_COUNT_DOWN = 11;
    public static final int CHANGE_RETURN_STORE = 33;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. A cancelled upload leaves its flag false, so the next press
        // opens the upload screen again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                isUploadCarImage_BeforUse = true;
                showProgressDlg();
                // Uses the coordinates from the fix taken before the upload screen opened; no new
                // fix is taken here.
                Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getId(), order_no, "" + lat, "" + lng, 0);
                ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                        OilBeginUseCarActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        is_unLockCar = true;
                        showToast("开锁成功");
                        count_down_re.setVisibility(View.GONE);
                        COUNT_DOWN_GOING = false;
                        warning_re.setVisibility(View.GONE);
                        control_lin.setVisibility(View.VISIBLE);
                        Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                        btn.setVisibility(View.GONE);
                        thread_cost.start();
                        appoint_btn.setText("结束用车");
                        // From here the main button ends the use through a new location fix, as
                        // after an unlock in unLockCar.
                        appoint_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                what_use = 2;
                                appoint_btn.setClickable(false);
                                getPermission();
                            }
                        });
                    }
                });
            } else if (requestCode == 24) {
                isUploadCarImage_AfterUse = true;
                showProgressDlg();
                // Like the unlock above, the end request reuses the fix taken before the upload
                // screen.
                Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), order_no, bean.getId(), "" + lat, "" + lng, 0);
                oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(
                        OilBeginUseCarActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("还车成功");
                        MyApplication.getInstance().gotoMainActivity();
                    }
                });
            } else if (requestCode == CHANGE_RETURN_STORE) {
                // The new return store replaces the old one on both labels. Its coordinates feed
                // later navigation clicks.
                g_store_id = data.getStringExtra("id");
                g_store_name = data.getStringExtra("store_name");
                g_lo_tv.setText(g_store_name);
                change_g_lo_tv.setText(g_store_name);
                g_lat = data.getDoubleExtra("g_lat", 0);
                g_lng = data.getDoubleExtra("g_lng", 0);
            }

        }
    }

    /**
     * Only coarse location is checked. When it is already granted, or the device is below Android
     * M, the fix starts at once. Otherwise PermissionGen requests it with code 100 and later calls
     * doSomething or doFailSomething.
     */
    public void getPermission() {
        boolean hasPermission = false;
        PackageManager pkgManager = getPackageManager();
        int result =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName());
        if (result == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request();
        } else {
            showProgressDlg();
            LoPoi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to PermissionGen is what makes the annotated methods below run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showProgressDlg();
        LoPoi();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // Both choices re-enable the action buttons. The positive choice also opens this app's
        // system settings page so the permission can be turned on there.
        showAlertDlg("请开启定位权限", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                setButtonClickable();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                setButtonClickable();
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending ticks and cost refreshes stops the handler from touching views
        // after destroy. The location client is released as well.
        myHanlder.removeCallbacksAndMessages(null);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
    /**
     * Asks the server to signal the car for this order and car id. The find button is never
     * disabled, so each tap sends another request.
     */
    private void doCarBlow(String order_no, String source_id) {
        showProgressDlg();
        Observable<Result<Object>> ob = service.doCarBlow(order_no, source_id);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                showToast("寻车成功");
            }
        });
    }

    /**
     * Used after a permission denial, when it is not known which action started the request.
     */
    private void setButtonClickable() {
        appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }
}
