/*
 * Drives one short-term shared-car order from reservation to return: it shows the car and its
 * stores, counts down the reservation window, unlocks the car to start use, then polls the running
 * cost until the car is returned. Each car command follows one path: a tap stores a code in
 * what_use and disables its control, getPermission makes sure coarse location is granted, and
 * LoPoi asks MapUtil for a fix. MapUtil answers through onSuccess, which copies the position and
 * dispatches on what_use, or through onFail. Unlocking and returning first send the user to a
 * photo-upload screen; onActivityResult resumes the request after it. MyHandler carries both the
 * once-a-second countdown tick and the two-minute cost refresh, and onDestroy clears both.
 */
package com.valdevex.www.Share.ElectricShortShare;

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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.model.NaviLatLng;
import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Interface.MapLoiIml;
import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.Share.Bean.ShareCarCostBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.MapNavigationActivity;
import com.valdevex.www.Share.SelectShareGStoreActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.MapUtil;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.Util.TimeFormat;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 开始用车页面(开锁，关锁，控制，还车)
 */

public class BeginUseCarActivity extends BaseActivity implements MapLoiIml {
    @BindView(R.id.topbar_rightbtn)
    Button topbar_rightbtn;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;//开锁按钮

    @BindView(R.id.car_info_tv)
    TextView car_info_tv;//车辆信息：自动挡 | 乘坐6人
    @BindView(R.id.car_iv)
    ImageView car_iv;//车辆图片
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;//车系车型
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;//取车网点
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;//里程费
    @BindView(R.id.duration_tv)
    TextView duration_tv;//时长费
    @BindView(R.id.cha_tv)
    TextView cha_tv;//超里程费（按公里加乘）
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;//归还网点
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;//修改归还网点
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;//预约倒计时
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;//车牌号
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;//实时总费用
    @BindView(R.id.mileage_cost_tv)
    TextView mileage_cost_tv;//里程费
    @BindView(R.id.duration_cost_tv)
    TextView duration_cost_tv;//时长费
    @BindView(R.id.tv_warning)
    TextView tv_warning;//提示文字
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;//续航
    @BindView(R.id.oil_tv)
    TextView oil_tv;//油量

    @BindView(R.id.cost_lin)
    LinearLayout total_cost_lin;//实时总费用容器
    @BindView(R.id.battery_iv)
    ImageView battery_iv;//电量
    @BindView(R.id.count_down_re)
    RelativeLayout count_down_re;//预约倒计时容器
    @BindView(R.id.warning_re)
    RelativeLayout warning_re;//提示容器
    @BindView(R.id.control_lin)
    LinearLayout control_lin;//使用过程中车辆控制容器
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;//修改归还网点容器
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;//使用过程中开锁控制容器
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;//使用过程中关锁控制容器
    @BindView(R.id.tv_rule)
    TextView tv_rule;//费用规则
    /**
     * Row for the no-deductible fee; getShareCarCost fills it and shows it only when the
     * no_deductible extra was true.
     */
    @BindView(R.id.no_deductible_re)
        RelativeLayout no_deductible_re;
    @BindView(R.id.no_deductible_tv)
    TextView no_deductible_tv;
    /**
     * Tapping it calls doCarBlow for this order and car directly, without taking a location fix
     * first.
     */
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    /**
     * Static, so it is shared by every instance. It is set when a countdown starts and cleared
     * when the countdown runs out or the car is unlocked.
     */
    private static Boolean COUNT_DOWN_GOING = true;//控制计时器的bool值
    /**
     * LoPoi starts a location fix and reports back to onSuccess or onFail of this activity; after
     * a success getLat and getLng hold the position.
     */
    private MapUtil mapUtil = new MapUtil();//地图

    /**
     * Pattern "#0.00" always prints two decimals and at least one integer digit, e.g. 12.5 becomes
     * "12.50" and 0.0 becomes "0.00".
     */
    private DecimalFormat df;//转化计量，用于显示
    private Boolean is_unLockCar = true;//用于标注开锁还是闭锁(继承还是停止),默认为true(开锁)
    private ShareCarBean bean;//从上个页面带来的车
    /**
     * Read from the no_deductible extra, defaulting to true when the caller did not pass it.
     */
    private Boolean no_deductible_check;
    ShareService service;
    /**
     * Milliseconds, parsed in onCreate from the "order_time" string kept in SharedData rather than
     * from the intent.
     */
    private long order_date;//订单开始时间
    private String order_time;
    /**
     * Network time read once by thread_time; each countdown tick then adds 1000 ms locally instead
     * of fetching the time again.
     */
    private long netNowDate;
    /**
     * Reservation window in minutes from the limit_time extra; getCountDown converts it to seconds
     * and milliseconds.
     */
    private int time_limit;
    private String fetch_store_name;
    private String g_store_name;
    /**
     * Starts from the intent and is replaced when the store picker returns a new return store.
     */
    private String g_store_id;
    private String fetch_store_id;
    private String order_no;
    /**
     * Coordinates of the return store, used as the navigation destination; replaced together with
     * the store name on CHANGE_RETURN_STORE.
     */
    private double g_lat;
    private double g_lng;
    /**
     * Pending action for the next location fix: 1 unlock to start use, 2 end use and return, 3
     * lock during use, 4 unlock during use. onSuccess reads it once the fix arrives.
     */
    private int what_use;
    /**
     * Request code for SelectShareGStoreActivity; onActivityResult matches it to update the return
     * store.
     */
    public static final int CHANGE_RETURN_STORE = 33;//改变归还网点跳转
    //上传车辆照片
    private boolean isUploadCarImage_BeforUse = false;//标记用车前是否上传图片
    private boolean isUploadCarImage_AfterUse = false;//标记用车结束后是否上传图片
    private int count = 0;
    /**
     * Copied from mapUtil in onSuccess and sent as strings with every lock, unlock and return
     * request, so each of those requests carries the latest fix.
     */
    private double lat;//用户纬度
    private double lng;//用户经度

    /**
     * Message codes handled by MyHandler; the handler and onDestroy use the same values.
     */
    private static final int CHANGE_COUNT_DOWN = 11;//改变倒计时
    public static final int COST_STATISTIC = 12;//实时计算费用
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity,
     * which is the main thread.
     */
    private MyHandler myHandler = new MyHandler(BeginUseCarActivity.this);
    private AMapLocationClient mLocationClient;

    /**
     * Holds the activity weakly so delayed messages do not keep it alive; a message that arrives
     * after it was collected is dropped. CHANGE_COUNT_DOWN ticks once a second; COST_STATISTIC
     * refreshes the fee panel.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<BeginUseCarActivity> mActivity;

        private MyHandler(BeginUseCarActivity activity) {
            mActivity = new WeakReference<BeginUseCarActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BeginUseCarActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case CHANGE_COUNT_DOWN:
                    // The static flag ends the loop: once getCountDown or an unlock clears it,
                    // this tick sends no further message.
                    if (COUNT_DOWN_GOING) {
                        // A null result means the window has elapsed; getCountDown has then
                        // already hidden the countdown row and cleared the flag, so the warning
                        // row is shown in its place.
                        if (activity.getCountDown(activity.netNowDate, activity.order_date) == null) {
                            activity.count_down_re.setVisibility(View.GONE);
                            activity.warning_re.setVisibility(View.VISIBLE);
                        } else {
                            activity.count_down_tv.setText(activity.getCountDown(activity.netNowDate, activity.order_date));
                            // Advances the local clock by the same second as the delay below,
                            // keeping the displayed value in step with real time.
                            activity.netNowDate += 1000;
                            sendEmptyMessageDelayed(CHANGE_COUNT_DOWN, 1000);
                        }
                    }
                    break;
                case COST_STATISTIC:
                    // Runs on the handler's thread; getShareCarCost schedules the next
                    // COST_STATISTIC itself, which keeps the refresh going.
                    activity.getShareCarCost();
                    break;
            }
        }
    }

    /**
     * Reads network time off the main thread, then posts the first tick, so all countdown view
     * updates happen through the handler. Started once, from loadData.
     */
    private Thread thread_time = new Thread(new Runnable() {
        @Override
        public void run() {
            netNowDate = TimeFormat.getNetNowDate();
            myHandler.sendEmptyMessage(CHANGE_COUNT_DOWN);
        }
    });

    /**
     * Sends the first cost request; every later refresh comes from COST_STATISTIC messages.
     * Started from whichever unlock success path runs.
     */
    private Thread thread_cost = new Thread(new Runnable() {
        @Override
        public void run() {
            getShareCarCost();
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_use_car);
        // Views must be bound before setGreen and loadData, which both touch them.
        ButterKnife.bind(this);
        setTopBarTitle("开始用车", null);
        // The top-bar right button cancels the reservation; it is hidden once the car has been
        // unlocked.
        setTopbarRightbtn(0, R.string.cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_appoint();
            }
        });
        // Back in the top bar goes to the main screen, matching the hardware back handling in
        // onKeyDown.
        setTopbarLeftbtn(R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().gotoMainActivity();
            }
        });
        setGreen();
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
        order_time = SharedData.getInstance().getString("order_time");
        // Long.parseLong throws if the stored "order_time" is missing or not a number, so that
        // value must be saved before this screen opens.
        order_date = Long.parseLong(order_time);
        time_limit = getIntent().getIntExtra("limit_time", 0);
        no_deductible_check = getIntent().getBooleanExtra("no_deductible", true);

        // Fills the views and starts the countdown thread, so the extras above must be read first.
        loadData(bean);

        // This label and the one below both open navigation toward the current return-store
        // coordinates; changing the store goes through change_lo_re instead.
        change_g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeginUseCarActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });

        g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeginUseCarActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });

    }

    public void loadData(final ShareCarBean bean) {
        // The image path from the bean is relative and is appended to the Retrofit base URL.
        Glide.with(this).load(RetrofitManager.getBaseUrl() + bean.getShow_image()).into(car_iv);
        car_info_tv.setText(bean.getGearbox_type() + "|乘坐" + bean.getNumber_seats() + "人");
        car_name_tv.setText(bean.getSeries_code());
        lease_lo_tv.setText(fetch_store_name);
        g_lo_tv.setText(g_store_name);
        change_g_lo_tv.setText(g_store_name);
        license_num_tv.setText(bean.getLicense_plate_number());
        // Opens the store picker with this order and the pick-up store id; the choice comes back
        // under CHANGE_RETURN_STORE.
        change_lo_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BeginUseCarActivity.this, SelectShareGStoreActivity.class);
                intent.putExtra("select_store_return_from", "begin");
                intent.putExtra("order_no", order_no);
                intent.putExtra("store_id", fetch_store_id);
                startActivityForResult(intent, CHANGE_RETURN_STORE);
            }
        });

        // Reset before starting the thread so the first tick is not dropped by a flag left false
        // by an earlier order.
        COUNT_DOWN_GOING = true;
        thread_time.start();
        // Disabling the button blocks repeated taps while permission, location and the request
        // run; every outcome path sets it clickable again.
        appoint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                what_use = 1;
                appoint_btn.setClickable(false);
                getPermission();
            }
        });
        lock_car_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                what_use = 3;
                lock_car_re.setClickable(false);
                getPermission();
            }
        });
        unlock_car_re.setOnClickListener(new View.OnClickListener() {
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
        // Integer.parseInt throws if dump_energy is not a whole number. The same value is shown as
        // battery level for electric cars and as fuel percent otherwise.
        int power = Integer.parseInt(bean.getDump_energy());
        if (bean.getFuel_type().contains("电")) {
            battery_iv.setVisibility(View.VISIBLE);
            oil_tv.setVisibility(View.GONE);
            // Levels 0 to 35 show the low icon, 36 to 70 middle, 71 and above high; e.g. 50 shows
            // middle. getShareCarCost repeats these bounds.
            if (power < 36) {
                battery_iv.setBackgroundResource(R.mipmap.battery_low);
            } else if (power < 71) {
                battery_iv.setBackgroundResource(R.mipmap.battery_middle);
            } else {
                battery_iv.setBackgroundResource(R.mipmap.batterr_high);
            }
            endurance_tv.setText("续航" + bean.getLife_km() + "公里");
        } else {
            battery_iv.setVisibility(View.GONE);
            oil_tv.setVisibility(View.VISIBLE);
            oil_tv.setText("油量剩余" + power + "%");
        }
    }

    private void shortLockCar() {
        // Clears the dialog opened by getPermission; the request is only sent after the user
        // confirms the key prompt.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressDlg();
                removeAlertDlg();
                // Coordinates are sent as their default string form, e.g. 31.2 becomes "31.2".
                Observable<Result<Object>> ob = service.LockCar(order_no, lat + "", lng + "", 0);
                ob.compose(compose(bindToLifecycle())).subscribe(
                        new BaseObserver<Object>(BeginUseCarActivity.this) {

                            @Override
                            protected void onHandleSuccess(Object o) {
                                removeProgressDlg();
                                // Each outcome, success, business error or transport error,
                                // re-enables the lock control.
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
                        }
                );
            }
        }, 0, null, true);
    }

    private void shortUnLockCar() {
        // Same pattern as shortLockCar, for the in-use unlock control.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAlertDlg();
                showProgressDlg();
                Observable<Result<Object>> ob = service.unLockCar(order_no, lat + "", lng + "", 0);
                ob.compose(compose(bindToLifecycle())).subscribe(
                        new BaseObserver<Object>(BeginUseCarActivity.this) {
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
                        }
                );
            }
        }, 0, null, true);
    }

    private void LoPoi() {
        // Passes this activity as the callback, so the result arrives in onSuccess or onFail.
        mapUtil.LoPoi(this, this);
    }

    @Override
    public void onSuccess() {
        lat = mapUtil.getLat();
        lng = mapUtil.getLng();
        // Closes the progress dialog before dispatching; a what_use outside 1 to 4 leaves nothing
        // further to do.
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

    @Override
    public void onFail() {
        removeProgressDlg();
        showToast("定位失败");
        appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }

    /**
     * Returns the remaining time as "mm:ss", or null once the window is over; in that case it also
     * hides the countdown row and clears COUNT_DOWN_GOING, so calling it has side effects.
     */
    public String getCountDown(long nowDate, long order_time) {
        String s = null;
        // Both values are in seconds. With time_limit 15 the window is 900 s; 125 s after the
        // order the remaining time is 775 s.
        long diff = (nowDate - order_time) / 1000;//已经过了多少时间
        long totalRemain = (order_time + time_limit * 60 * 1000 - nowDate) / 1000;//剩余时间
        // Holds only when the integer quotient is below 1, i.e. fewer than time_limit*60 seconds
        // have passed. With 900 s, diff 899 gives 0 and passes; diff 900 gives 1 and ends the
        // countdown.
        if (diff / (time_limit * 60) <= 1 && diff / (time_limit * 60) != 1) {
            // Pads minutes and seconds below 10 with a leading zero: 775 s gives "12:55", 545 s
            // gives "09:05", 4503 s gives "75:03".
            if (totalRemain / 60 < 10) {
                if (totalRemain % 60 < 10) {
                    s = "0" + totalRemain / 60 + ":" + "0" + totalRemain % 60;
                } else {
                    s = "0" + totalRemain / 60 + ":" + totalRemain % 60;
                }
            } else {
                if (totalRemain % 60 < 10) {
                    s = totalRemain / 60 + ":" + "0" + totalRemain % 60;
                } else {
                    s = totalRemain / 60 + ":" + totalRemain % 60;
                }
            }
        } else {
            // Stops the loop: MyHandler sees the null result and shows the warning row instead.
            count_down_re.setVisibility(View.GONE);
            COUNT_DOWN_GOING = false;//计时结束，停止倒计时
        }
        return s;
    }

    /**
     * Polls the running cost. A success, a business error or a transport failure schedules the
     * next poll two minutes later (120000 ms).
     */
    private void getShareCarCost() {
        // The request identifies the user from SharedData, plus this order and car.
        Observable<Result<ShareCarCostBean>> ob = service.getShareCarCost(SharedData.getInstance().getString("user_id"), order_no, bean.getId());
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareCarCostBean>(this) {
            @Override
            protected void onHandleSuccess(ShareCarCostBean o) {
                // The rule link and cost panel become visible on the first successful response.
                tv_rule.setVisibility(View.VISIBLE);
                total_cost_lin.setVisibility(View.VISIBLE);
                // E.g. a total of 12.5 shows "12.50元"; distance and per-kilometre price use the
                // same two-decimal format.
                total_cost_tv.setText(df.format(o.getTotal_cost()) + "元");
                mileage_tv.setText("里程费(" + df.format(o.getUse_km()) + "公里*" + df.format(o.getSingle_km()) + "/公里)");
                mileage_cost_tv.setText(df.format(o.getKm_cost()) + "元");
                // Minutes are shown as returned by the service, only the per-minute price is
                // formatted.
                duration_tv.setText("时长费(" + o.getUse_cen() + "分钟*" + df.format(o.getSingle_cen()) + "/分钟)");
                duration_cost_tv.setText(df.format(o.getCen_cost()) + "元");
                // Reschedules itself; the error paths below do too, so the panel keeps refreshing.
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);
                // From here on the service's car_type chooses battery or fuel display, replacing
                // the choice loadData made from fuel_type.
                if (o.getCar_type() == 1) {//新能源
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
                } else {//燃油
                    battery_iv.setVisibility(View.GONE);
                    oil_tv.setVisibility(View.VISIBLE);
                    oil_tv.setText("油量剩余" + o.getPower() + "%");
                }
                no_deductible_tv.setText(o.getNo_deductible() + "元");
                if (no_deductible_check) {
                    no_deductible_re.setVisibility(View.VISIBLE);
                } else {
                    no_deductible_re.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 2 * 60 * 1000);
            }
        });
    }

    public void unLockCar() {
        // Without photos taken before use, the upload screen opens first with type 0 and request
        // 23; the unlock then continues in onActivityResult.
        if (isUploadCarImage_BeforUse) {
            Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getId(), order_no, lat + "", lng + "", 0);
            ob02.compose(compose(bindToLifecycle())).subscribe(
                    new BaseObserver<Object>(BeginUseCarActivity.this) {
                        @Override
                        protected void onHandleSuccess(Object o) {
                            removeProgressDlg();
                            // Switches the screen into the in-use state: the countdown stops, the
                            // warning and cancel button are hidden, cost polling starts and the
                            // in-use controls appear.
                            is_unLockCar = false;
                            appoint_btn.setClickable(true);
                            showToast("开锁成功");
                            count_down_re.setVisibility(View.GONE);
                            COUNT_DOWN_GOING = false;//计时结束，停止倒计时
                            warning_re.setVisibility(View.GONE);
                            // Looked up by id; this is the cancel-order button that
                            // setTopbarRightbtn configured.
                            Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                            btn.setVisibility(View.GONE);
                            thread_cost.start();
                            appoint_btn.setText("结束用车");
                            control_lin.setVisibility(View.VISIBLE);
                            // The main button is rebound to end use, which goes through a new
                            // location fix with what_use 2.
                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
                    }
            );
        } else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent = new Intent(BeginUseCarActivity.this, UploadCarInfoActivity.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("car_id", bean.getId());
            intent.putExtra("type", 0);
            startActivityForResult(intent, 23);
        }
    }

    public void lockCar() {
        // Without photos after use, the upload screen opens with type 1 and request 24; the return
        // continues in onActivityResult.
        if (isUploadCarImage_AfterUse) {
            Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), order_no, bean.getId(), lat + "", lng + "", 0);
            oob.compose(compose(bindToLifecycle())).subscribe(
                    new BaseObserver<Object>(BeginUseCarActivity.this) {
                        @Override
                        protected void onHandleSuccess(Object o) {
                            removeProgressDlg();
                            appoint_btn.setClickable(true);
                            showToast("还车成功");
                            // After a successful return the user goes straight to the main screen.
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
                    }
            );
        } else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent = new Intent(BeginUseCarActivity.this, UploadCarInfoActivity.class);
            intent.putExtra("order_no", order_no);
            intent.putExtra("car_id", bean.getId());
            intent.putExtra("type", 1);
            startActivityForResult(intent, 24);
        }
    }

    /**
     * No progress dialog; only success is overridden, so other outcomes are handled by
     * BaseObserver.
     */
    private void cancel_appoint() {
        final Intent intent = new Intent();
        Observable<Result<Object>> observable = service.cancelAppointCar(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("取消预约成功");
                intent.setClass(BeginUseCarActivity.this, ShortShareAppointActivity.class);
                // Result code 23 is returned to the caller, after which this screen finishes.
                setResult(23, intent);
                finish();
            }
        });
    }

    /**
     * Back goes to the main screen instead of finishing this one; a repeated back is consumed.
     * Every other key keeps its normal action.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; if the upload screen is cancelled the flag stays false and
        // the next tap opens it again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                // Set before sending, so a later retry of the unlock skips the upload screen.
                isUploadCarImage_BeforUse = true;
                showProgressDlg();
                // Reuses lat and lng from the fix taken before the upload screen opened.
                Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getId(), order_no, lat + "", lng + "", 0);
                ob02.compose(compose(bindToLifecycle())).subscribe(
                        new BaseObserver<Object>(BeginUseCarActivity.this) {
                            @Override
                            protected void onHandleSuccess(Object o) {
                                removeProgressDlg();
                                is_unLockCar = true;
                                showToast("开锁成功");
                                count_down_re.setVisibility(View.GONE);
                                COUNT_DOWN_GOING = false;//计时结束，停止倒计时
                                warning_re.setVisibility(View.GONE);
                                control_lin.setVisibility(View.VISIBLE);
                                Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                                btn.setVisibility(View.GONE);
                                thread_cost.start();
                                appoint_btn.setText("结束用车");
                                // As after unLockCar, ending use takes a new location fix first
                                // (what_use 2) and blocks repeated taps until it is done.
                                appoint_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        what_use = 2;
                                        appoint_btn.setClickable(false);
                                        getPermission();
                                    }
                                });

                            }
                        }
                );
            } else if (requestCode == 24) {
                // Same as request 23, for ending use: later retries skip the upload screen.
                isUploadCarImage_AfterUse = true;
                showProgressDlg();
                Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), order_no, bean.getId(), lat + "", lng + "", 0);
                oob.compose(compose(bindToLifecycle())).subscribe(
                        new BaseObserver<Object>(BeginUseCarActivity.this) {
                            @Override
                            protected void onHandleSuccess(Object o) {
                                removeProgressDlg();
                                showToast("还车成功");
                                MyApplication.getInstance().gotoMainActivity();
                            }
                        }
                );
            } else if (requestCode == CHANGE_RETURN_STORE) {
                // The picker must return data with these extras; id, name and coordinates are
                // replaced together so navigation targets the new store.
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
     * Checks coarse location permission. On API 23+ without it, request code 100 is asked for,
     * and the result arrives in doSomething or doFailSomething.
     */
    public void getPermission() {
        // The permission is checked on every tap, so revoking it later asks again.
        PackageManager pkgManager = getPackageManager();
        boolean hasPermission =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            //请求权限
            PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
        } else {
            // The progress dialog stays up until onSuccess, onFail or the next dialog removes it.
            showProgressDlg();
            LoPoi();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen routes the result for request code 100 to doSomething or doFailSomething.
        PermissionGen.onRequestPermissionsResult(BeginUseCarActivity.this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Same continuation as the already-granted branch of getPermission.
        showProgressDlg();
        LoPoi();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // Both choices re-enable the controls; the first also opens this app's system settings
        // page so the permission can be granted there.
        showAlertDlg("请开启定位权限", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAlertDlg();
                setButtonClickable();

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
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
        // Drops pending ticks and cost refreshes so neither runs after the screen is gone.
        myHandler.removeMessages(COST_STATISTIC);
        myHandler.removeMessages(CHANGE_COUNT_DOWN);
    }

    private void setGreen() {
        // Applies the green accent to the main button and highlighted texts; it needs views
        // already bound.
        appoint_btn.setBackgroundResource(R.drawable.rect_green);
        tv_rule.setTextColor(getResources().getColor(R.color.green));
        license_num_tv.setTextColor(getResources().getColor(R.color.green));
        change_g_lo_tv.setTextColor(getResources().getColor(R.color.green));
        cha_tv.setTextColor(getResources().getColor(R.color.green));
        total_cost_tv.setTextColor(getResources().getColor(R.color.green));
        count_down_tv.setTextColor(getResources().getColor(R.color.green));
        tv_warning.setTextColor(getResources().getColor(R.color.green));
    }

    private void setButtonClickable() {
        // Re-enables every control that a tap disabled while waiting for permission or location.
        appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }

    private void doCarBlow(String order_no, String source_id) {
        // The progress dialog is removed here only on success; failures are left to BaseObserver.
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
}
