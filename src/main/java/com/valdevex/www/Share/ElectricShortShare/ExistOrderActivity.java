/*
 * Shows one share-car order and moves it from reservation to return. onCreate reads the order from
 * the "exist_order" extra and a "flag" extra, which defaults to 1. With flag 1 the order is only
 * reserved, so a cancel action and a per-second countdown of the reservation window are shown;
 * otherwise the car is in use and fare figures are polled every two minutes through the handler.
 * Each car action sets what_use, disables its control and asks for coarse location, and once a
 * location fix arrives onSuccess runs the chosen action with the fresh lat and lng. Starting and
 * ending use first require a photo upload screen, and the result of that screen (request 23 or 24)
 * sends the server call.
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
import android.text.TextUtils;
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
import com.valdevex.www.Share.Bean.ExistOrderBean;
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
 * Implements MapLoiIml so that the location lookup started in LoPoi can report back through
 * onSuccess or onFail.
 */
public class ExistOrderActivity extends BaseActivity implements MapLoiIml {

    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;
    @BindView(R.id.count_down_re)
    RelativeLayout count_down_re;
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;
    @BindView(R.id.warning_re)
    RelativeLayout warning_re;
    @BindView(R.id.tv_warning)
    TextView tv_warning;
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;
    @BindView(R.id.control_lin)
    LinearLayout control_lin;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.cha_tv)
    TextView cha_tv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.cost_lin)
    LinearLayout total_cost_lin;
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;
    @BindView(R.id.mileage_cost_tv)
    TextView mileage_cost_tv;
    @BindView(R.id.duration_tv)
    TextView duration_tv;
    @BindView(R.id.duration_cost_tv)
    TextView duration_cost_tv;
    @BindView(R.id.no_deductible_re)
    RelativeLayout no_deductible_re;
    @BindView(R.id.no_deductible_tv)
    TextView no_deductible_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.topbar_rightbtn)
    Button topbar_rightbtn;

    /**
     * Message code for one countdown tick; MyHandler posts it again every 1000 ms while the
     * countdown runs.
     */
    private final static int CHANGE_COUNT_DOWN = 11;
    /**
     * Message code for one fare refresh, posted 120000 ms (two minutes) after each fare response.
     */
    public final static int COST_STATISTIC = 12;
    /**
     * Request code for the return-store picker; its result replaces g_store_name, g_lat and g_lng
     * in onActivityResult.
     */
    public final static int CHANGE_RETURN_STORE=33;
    /**
     * Current time in milliseconds, on the same scale as order_date. thread_time reads it once,
     * and each countdown tick then adds 1000 to it instead of reading the clock again.
     */
    private long netNowDate;
    private long order_date;    //下单时间
    private boolean no_deductible_check;//是否勾选不计免赔
    private String fetch_store_name;//取车门店
    private String g_store_name;//还车门店
    private double g_lat;//还车维度
    private double g_lng;//还车经度
    /**
     * Minutes, since getCountDown multiplies it by 60 and by 60 * 1000. It is also a divisor
     * there, so it must be above zero.
     */
    private int time_limit;//预约时长
    private boolean isGet = false;
    /**
     * Filled in by loadData and sent with the find-car, short lock and short unlock calls.
     */
    private String order_no;

    /**
     * Last location fix, copied from mapUtil in onSuccess and sent as text with every lock, unlock
     * and end call. Both values stay 0.0 until the first fix.
     */
    private double lat;
    private double lng;

    /**
     * Each flag is set only when its upload screen returns RESULT_OK. While a flag is false,
     * unLockCar or lockCar opens that screen instead of calling the server.
     */
    private boolean isUploadCarImage_beforUse = false;
    private boolean isUploadCarImage_AfterUse = false;

    private boolean is_unLockCar = true;
    /**
     * Order data from the intent. onCreate reads from it at once, so the "exist_order" extra is
     * required.
     */
    private ExistOrderBean bean;

    ShareService service;
    /**
     * Created while the activity is constructed, so this no-argument Handler uses the main
     * thread's looper. Messages sent from thread_time therefore update views on the main thread.
     */
    private Handler myHandler = new MyHandler(this);

    /**
     * The handler holds the activity only weakly, so pending delayed messages do not keep a
     * finished activity in memory; a message that arrives after it was collected is dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ExistOrderActivity> mActivity;

        private MyHandler(ExistOrderActivity mActivity) {
            this.mActivity = new WeakReference<ExistOrderActivity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ExistOrderActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // getShareCarCost posts this message again after every response, successful or
                // failed, which forms the two-minute polling loop.
                case COST_STATISTIC:
                    //每隔2分钟统计一次费用
                    activity.getShareCarCost();
                    break;
                case CHANGE_COUNT_DOWN:
                    // This flag is static, shared by every instance; it is set when a countdown
                    // starts and cleared when it ends or the car is unlocked.
                    if (COUNT_DOWN_GOING) {
                        // getCountDown returns null once the window has run out. That same call
                        // hides the countdown and clears the flag, so no further tick is scheduled
                        // and the warning row is shown instead.
                        if (activity.getCountDown(activity.netNowDate, activity.order_date) != null) {
                            activity.count_down_tv.setText(activity.getCountDown(activity.netNowDate, activity.order_date));
                            // The shown time follows the number of ticks handled, not a fresh
                            // clock read.
                            activity.netNowDate = activity.netNowDate + 1000;
                            sendEmptyMessageDelayed(CHANGE_COUNT_DOWN, 1000);
                        } else {
                            activity.count_down_re.setVisibility(View.GONE);
                            activity.warning_re.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Formats money and distances with two decimals; for example, 3.5 becomes "3.50" and 12
     * becomes "12.00".
     */
    private DecimalFormat df;
    private static boolean COUNT_DOWN_GOING = true;
    /**
     * Selects the action onSuccess runs after a location fix: 1 starts use (unLockCar), 2 ends use
     * (lockCar), 3 is a short lock and 4 is a short unlock. Any other value does nothing.
     */
    private int what_use;
    private AMapLocationClient mLocationClient;
    private int count = 0;
    /**
     * Does the location lookup started by LoPoi and holds the latitude and longitude that
     * onSuccess reads.
     */
    MapUtil mapUtil = new MapUtil();

    /**
     * Reads the current time off the main thread, then starts the tick loop through the handler. A
     * Java Thread can be started only once, and loadData starts this one only on the reservation
     * path.
     */
    private Thread thread_time = new Thread(new Runnable() {
        @Override
        public void run() {
            netNowDate = TimeFormat.getNetNowDate();
            myHandler.sendEmptyMessage(CHANGE_COUNT_DOWN);
        }
    });
    /**
     * Sends the first fare request from a background thread; later requests come from the handler.
     * It is started in loadData for an order already in use, or by unLockCar after a successful
     * start; a Thread cannot be started a second time.
     */
    private Thread thread_cost = new Thread(new Runnable() {
        @Override
        public void run() {
            getShareCarCost();
        }
    });
    /**
     * A value of 1, which is also the default when the extra is missing, means a reserved order
     * not yet started. Any other value means the car is in use.
     */
    private int flag;

    /**
     * The order of steps matters. Views are bound before setGreen and the top bar touch them, and
     * service is created before loadData, which may start thread_cost and so use service.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_use_car);
        ButterKnife.bind(this);
        setGreen();
        setTopBarTitle("开始用车", null);
        // The top bar back arrow goes to the main screen rather than only closing this one.
        setTopbarLeftbtn(R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().gotoMainActivity();
            }
        });
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        df = new DecimalFormat("#0.00");

        bean = getIntent().getParcelableExtra("exist_order");
        flag = getIntent().getIntExtra("flag", 1);
        // Only a reserved order can be cancelled, so the cancel action appears only for flag 1.
        if (flag == 1) {
            setTopbarRightbtn(0, R.string.cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel_appoint();
                }
            });
        } else {
           topbar_rightbtn.setVisibility(View.GONE);
        }
        // Later code reads these copies, not the bean. A CHANGE_RETURN_STORE result overwrites the
        // return store name and coordinates.
        order_date = bean.getShareCarOrder().getOrder_time();
        fetch_store_name = bean.getStoreFetch();
        g_store_name = bean.getStoreReturn();
        g_lat = bean.getReturnLatitude();
        g_lng = bean.getReturnLongitude();
        time_limit = bean.getAppoint_time();
        loadData();
    }

    /**
     * Fills in the order details, wires every control, then sets up one of two states. In the
     * reserved state the countdown runs and the main button starts use with what_use 1. In the
     * in-use state fare polling runs, the car controls are shown and the main button ends use with
     * what_use 2.
     */
    public void loadData() {
        // The image path from the order is appended to the service base URL.
        Glide.with(this).load(RetrofitManager.getBaseUrl() + bean.getShareInformation().getShow_image()).into(car_iv);
        // Shows the gearbox type, a bar, then the seat count; for example, gearbox "AT" with 5
        // seats gives "AT|乘坐5人".
        car_info_tv.setText(bean.getShareInformation().getGearbox_type() + "|" + "乘坐" + bean.getShareInformation().getNumber_seats() + "人");
        car_name_tv.setText(bean.getShareInformation().getSeries_code());
        lease_lo_tv.setText(fetch_store_name);
        g_lo_tv.setText(g_store_name);
        change_g_lo_tv.setText(g_store_name);
        order_no=bean.getShareCarOrder().getOrder_no();
        license_num_tv.setText(bean.getShareInformation().getLicense_plate_number());
        // Each car control disables itself before the location step, so a second tap cannot start
        // a parallel request. The lock call's handlers or a failed fix make it clickable again.
        lock_car_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lock_car_re.setClickable(false);
                what_use = 3;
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
                // The find-car call is sent at once, with no location step and without disabling
                // the control.
                doCarBlow(order_no, bean.getShareCarOrder().getSource_id());
            }
        });
        if (flag == 1) {
            // The flag is static, so it is set again here in case another instance cleared it.
            COUNT_DOWN_GOING = true;
            thread_time.start();
            appoint_btn.setText("开始用车");
            appoint_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    what_use = 1;
                    appoint_btn.setClickable(false);
                    getPermission();
                }
            });
        } else {
            is_unLockCar = false;
            warning_re.setVisibility(View.GONE);
            count_down_re.setVisibility(View.GONE);
            // The order is already in use, so fare polling starts at once and no countdown runs.
            thread_cost.start();
            appoint_btn.setText("结束用车");
            control_lin.setVisibility(View.VISIBLE);
            appoint_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    what_use = 2;
                    appoint_btn.setClickable(false);
                    getPermission();
                }
            });
        }
        // Opens the store picker with this order number and its pickup store. The chosen return
        // store comes back under CHANGE_RETURN_STORE.
        change_lo_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExistOrderActivity.this, SelectShareGStoreActivity.class);
                intent.putExtra("select_store_return_from", "exist");
                intent.putExtra("order_no", bean.getShareCarOrder().getOrder_no());
                intent.putExtra("store_id", bean.getShareCarOrder().getFetch_store());
                startActivityForResult(intent,CHANGE_RETURN_STORE);
            }
        });
        // Both return-store labels open navigation to g_lat and g_lng as they are at the time of
        // the tap, so a changed return store is used.
        change_g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExistOrderActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });
        g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExistOrderActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);

            }
        });
        // The remaining-energy text must be an integer string, or parseInt throws
        // NumberFormatException; this applies to every fuel type. The bands are below 36 low, 36
        // to 70 middle, and 71 and up high, so 50 shows the middle icon.
        int power = Integer.parseInt(bean.getShareInformation().getDump_energy());
        // Only a fuel type containing "电" switches to the battery icon here. For other cars the
        // views keep their layout state until the first fare response sets the oil text.
        if (bean.getShareInformation().getFuel_type().contains("电")) {
            battery_iv.setVisibility(View.VISIBLE);
            oil_tv.setVisibility(View.GONE);
            if (power < 36) {
                battery_iv.setBackgroundResource(R.mipmap.battery_low);
            } else if (power < 71) {
                battery_iv.setBackgroundResource(R.mipmap.battery_middle);
            } else {
                battery_iv.setBackgroundResource(R.mipmap.batterr_high);
            }
            endurance_tv.setText("续航" + bean.getShareInformation().getLife_km() + "公里");
        }
    }

    /**
     * Asks the user to remove the key and sends the lock call with the last fix only after they
     * confirm. The lock control is made clickable again on success and on both error paths.
     */
    private void shortLockCar() {
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                Observable<Result<Object>> ob = service.LockCar(order_no, lat + "", lng + "", 0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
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
     * Follows the same steps as shortLockCar, but with the unlock call and the unlock control.
     */
    private void shortUnLockCar() {
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                showProgressDlg();
                Observable<Result<Object>> ob = service.unLockCar(order_no, lat + "", lng + "", 0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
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
     * Starts a location lookup. This activity is passed as the callback, and the result arrives in
     * its onSuccess or onFail.
     */
    private void LoPoi() {
        mapUtil.LoPoi(this, this);
    }

    //获取倒计时，超时返回null
    public String getCountDown(long nowDate, long order_time) {
        // Returns the time left in the reservation window as mm:ss, from nowDate and order_time in
        // milliseconds and time_limit in minutes. For example, with time_limit 15 and 125 s
        // elapsed, 125 / 900 is 0, so the time is formatted; the residue of 775 s is 12 min 55 s,
        // giving "12:55".
        String s = null;
        // Whole seconds since the order. The check below needs the integer quotient by the window
        // length to be under 1, which holds whenever diff is below the window in seconds, negative
        // diff included.
        long diff = (nowDate - order_time) / 1000;
        // Seconds left until order_time plus the window. With 307 s left the result is "05:07".
        long residue = (order_time + time_limit * 60 * 1000 - nowDate) / 1000;
        //先判断预约时间是否超过预约时长
        if ((diff / (time_limit * 60)) <= 1 && (diff / (time_limit * 60)) != 1) {
            // Minutes under 10 and seconds under 10 each get a leading zero. Minutes of 100 or
            // more print in full, so 6005 s gives "100:05".
            if (residue / 60 < 10) {
                if (residue % 60 < 10) {
                    s = "0" + residue / 60 + ":0" + residue % 60;
                } else {
                    s = "0" + residue / 60 + ":" + residue % 60;
                }
            } else {
                if (residue % 60 < 10) {
                    s = residue / 60 + ":0" + residue % 60;
                } else {
                    s = residue / 60 + ":" + residue % 60;
                }
            }
        } else {
            // When the window has run out, this hides the countdown and clears the shared flag,
            // then returns null so the handler shows the warning.
            count_down_re.setVisibility(View.GONE);
            COUNT_DOWN_GOING = false;
        }
        return s;
    }

    /**
     * Requests the running fare for the user stored under "user_id", this order and this car. It
     * fills the fare breakdown and the energy display from the reply.
     */
    public void getShareCarCost() {
        Observable<Result<ShareCarCostBean>> ob = service.getShareCarCost(SharedData.getInstance().getString("user_id"), bean.getShareCarOrder().getOrder_no(), bean.getShareInformation().getId());
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareCarCostBean>(this) {
            @Override
            protected void onHandleSuccess(ShareCarCostBean o) {
                tv_rule.setVisibility(View.VISIBLE);
                total_cost_lin.setVisibility(View.VISIBLE);
                // Each money figure has two decimals; 12.5 becomes "12.50元". The mileage line
                // shows distance times unit price, so 3.2 km at 1.5 gives "里程费(3.20公里*1.50/公里)",
                // while duration minutes are shown unformatted.
                total_cost_tv.setText(df.format(o.getTotal_cost()) + "元");
                mileage_tv.setText("里程费(" + df.format(o.getUse_km()) + "公里*" + df.format(o.getSingle_km()) + "/公里)");
                mileage_cost_tv.setText(df.format(o.getKm_cost()) + "元");
                duration_tv.setText("时长费(" + o.getUse_cen() + "分钟*" + df.format(o.getSingle_cen()) + "/分钟)");
                duration_cost_tv.setText(df.format(o.getCen_cost()) + "元");
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 120000);
                // Car type 1 uses the battery icon with the same bands as loadData (below 36,
                // below 71, otherwise high) and shows the range. Any other type shows power as a
                // fuel percentage, so 40 gives "油量剩余40%".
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

                // The no-deductible row appears only when the reply carries a non-empty amount.
                if (!TextUtils.isEmpty(o.getNo_deductible())) {
                    no_deductible_re.setVisibility(View.VISIBLE);
                    no_deductible_tv.setText(o.getNo_deductible() + "元");
                } else {
                    no_deductible_re.setVisibility(View.GONE);
                }

            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                //两分钟后重试
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 120000);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                myHandler.sendEmptyMessageDelayed(COST_STATISTIC, 120000);
            }
        });
    }

    /**
     * Starts use of a reserved car. Without a confirmed before-use upload, it opens
     * UploadCarInfoActivity (type 0, request 23) and onActivityResult sends the unlock. With the
     * upload done, it sends the unlock itself and, on success, switches the screen to the in-use
     * state.
     */
    public void unLockCar() {

        if (isUploadCarImage_beforUse) {
            //进行开锁
            showProgressDlg();
            Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getShareInformation().getId(), bean.getShareCarOrder().getOrder_no(), lat + "", lng + "", 0);
            ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    // Switches to the in-use state: it stops the countdown, starts fare polling,
                    // hides the cancel action and rebinds the main button to end use.
                    is_unLockCar = false;
                    appoint_btn.setClickable(true);
                    showToast("开锁成功");
                    count_down_re.setVisibility(View.GONE);
                    warning_re.setVisibility(View.GONE);
                    COUNT_DOWN_GOING = false;
                    // Fare polling starts through thread_cost here, while the request-23 path in
                    // onActivityResult calls getShareCarCost directly.
                    thread_cost.start();
                    Button btn = findViewById(R.id.topbar_rightbtn);
                    btn.setVisibility(View.GONE);
                    appoint_btn.setText("结束用车");
                    appoint_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            appoint_btn.setClickable(false);
                            what_use = 2;
                            getPermission();
                        }
                    });
                    control_lin.setVisibility(View.VISIBLE);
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
            // The button is made clickable again before leaving, because no server call is pending
            // on this path.
            appoint_btn.setClickable(true);
            Intent intent = new Intent(ExistOrderActivity.this, UploadCarInfoActivity.class);
            intent.putExtra("order_no", bean.getShareCarOrder().getOrder_no());
            intent.putExtra("car_id", bean.getShareCarOrder().getId());
            intent.putExtra("type", 0);
            startActivityForResult(intent, 23);
        }

    }

    /**
     * Ends use. After a confirmed after-use upload, it sends the end call with the last fix and
     * closes this screen on success; otherwise it opens the upload screen (type 1, request 24).
     */
    public void lockCar() {
        if (isUploadCarImage_AfterUse) {
            showProgressDlg();
            Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), bean.getShareCarOrder().getOrder_no(), bean.getShareInformation().getId(), lat + "", lng + "", 0);
            oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    appoint_btn.setClickable(true);
                    showToast("还车成功");
                    // onDestroy removes pending handler messages, so fare polling stops once the
                    // screen has finished.
                    finish();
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
            appoint_btn.setClickable(true);
            Intent intent = new Intent(ExistOrderActivity.this, UploadCarInfoActivity.class);
            intent.putExtra("order_no", bean.getShareCarOrder().getOrder_no());
            intent.putExtra("car_id", bean.getShareCarOrder().getId());
            intent.putExtra("type", 1);
            startActivityForResult(intent, 24);
        }

    }

    /**
     * Cancels the reservation and closes the screen on success. Only the success handler is
     * overridden, so failures go to BaseObserver's own handling.
     */
    private void cancel_appoint() {
        showProgressDlg();
        Observable<Result<Object>> observable = service.cancelAppointCar(bean.getShareCarOrder().getOrder_no());
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                showToast("取消预约成功");
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            MyApplication.getInstance().gotoMainActivity();
            // The first back press goes to the main screen. Repeated back events are consumed
            // here; every other key keeps its normal action.
            return false;
        } else
            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Only RESULT_OK results act. Request 23 marks the before-use upload done and unlocks, request
     * 24 marks the after-use upload done and ends the order, and CHANGE_RETURN_STORE adopts the
     * picked store.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                // The flag is set before the call, so a later start tap skips the upload screen
                // whatever this unlock returns.
                isUploadCarImage_beforUse = true;
                showProgressDlg();
                Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getShareInformation().getId(), bean.getShareCarOrder().getOrder_no(), lat + "", lng + "", 0);
                ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("开锁成功");
                        is_unLockCar = false;
                        count_down_re.setVisibility(View.GONE);
                        COUNT_DOWN_GOING = false;
                        warning_re.setVisibility(View.GONE);
                        Button btn = findViewById(R.id.topbar_rightbtn);
                        btn.setVisibility(View.GONE);
                        // Unlike unLockCar, this path starts polling by calling getShareCarCost
                        // directly on the main thread.
                        getShareCarCost();
                        control_lin.setVisibility(View.VISIBLE);
                        appoint_btn.setText("结束用车");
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
                // As with request 23, the flag is set first, so a later end tap calls endAppoint
                // without the upload screen.
                isUploadCarImage_AfterUse = true;
                showProgressDlg();
                Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"), bean.getShareCarOrder().getOrder_no(), bean.getShareInformation().getId(), lat + "", lng + "", 0);
                oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ExistOrderActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("锁车成功");
                        // This path goes to the main screen, while the direct path in lockCar
                        // calls finish().
                        MyApplication.getInstance().gotoMainActivity();
                    }
                });
            }else if(requestCode==CHANGE_RETURN_STORE){
                // Reads the picker's returned data. Coordinates missing from it fall back to 0.
                g_store_name = data.getStringExtra("store_name");
                g_lo_tv.setText(g_store_name);
                change_g_lo_tv.setText(g_store_name);
                g_lat = data.getDoubleExtra("g_lat", 0);
                g_lng = data.getDoubleExtra("g_lng", 0);
            }
        }
    }

    /**
     * Every car action comes here after what_use is set. If the permission is granted, or on
     * Android below 6.0, it shows progress and locates at once; otherwise it asks for the
     * permission under request code 100.
     */
    public void getPermission() {
        PackageManager pkgManager = ExistOrderActivity.this.getPackageManager();
        // This checks coarse location, which every action here needs before it can send
        // coordinates.
        boolean hasPermission =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            PermissionGen.with(ExistOrderActivity.this).addRequestCode(100).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
        } else {
            showProgressDlg();
            LoPoi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(ExistOrderActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * When permission is granted, the same location step runs as in the already-granted path.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showProgressDlg();
        LoPoi();
    }

    /**
     * When permission is denied, a dialog offers to open this app's details page in system
     * settings, built from its package name.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        showAlertDlg("请开启定位权限", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
            }
        }, true);
    }

    /**
     * All three controls are made clickable at once, since onFail cannot tell which one started
     * the lookup.
     */
    private void setButtonClickable() {
        appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }

    /**
     * Sends the find-car request with the order number and its source id. Only success is handled
     * here.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown and fare messages, so neither loop runs after the screen is
        // gone.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Location callback. It stores the fix first, because each action sends lat and lng, then runs
     * the action that what_use selected.
     */
    @Override
    public void onSuccess() {
        lat = mapUtil.getLat();
        lng = mapUtil.getLng();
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
            default:
                break;
        }
    }

    /**
     * After a failed fix nothing is sent, and all controls are made clickable again so the user
     * can retry.
     */
    @Override
    public void onFail() {
        removeProgressDlg();
        showToast("定位失败");
        setButtonClickable();
    }

    /**
     * Applies the green theme to the main button and the highlighted texts. It reads bound views,
     * so it must run after ButterKnife.bind.
     */
    private void setGreen(){
        appoint_btn.setBackgroundResource(R.drawable.rect_green);
        tv_rule.setTextColor(getResources().getColor(R.color.green));
        license_num_tv.setTextColor(getResources().getColor(R.color.green));
        change_g_lo_tv.setTextColor(getResources().getColor(R.color.green));
        cha_tv.setTextColor(getResources().getColor(R.color.green));
        total_cost_tv.setTextColor(getResources().getColor(R.color.green));
        count_down_tv.setTextColor(getResources().getColor(R.color.green));
        tv_warning.setTextColor(getResources().getColor(R.color.green));
    }
}
