/*
 * Runs one car-sharing order for a fuel car, from reservation through unlocking and driving to
 * returning the car. The intent supplies an ExistOrderBean and a flag. With flag 1 the screen
 * counts down the reservation window using server time. With flag 2 it opens in the in-use state
 * and polls running costs. A lock, unlock, start or end tap stores an action code in what_use,
 * disables that control, checks location permission, and gets one fresh fix in LoPoi; the location
 * listener then dispatches to the matching server call with the coordinates. Start and end first
 * route through photo-upload activities, whose results return in onActivityResult.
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
import android.text.TextUtils;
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
import com.valdevex.www.Share.Bean.ExistOrderBean;
import com.valdevex.www.Share.Bean.ShareCarCostBean;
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
 * The screen moves from reserved to in use when an unlock request succeeds. The boolean fields
 * record which stage has been reached, and myHanlder carries both periodic jobs.
 */
public class OilExistOrderActivity extends BaseActivity{
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.cost_lin)
    LinearLayout total_cost_lin;
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.count_down_re)
    RelativeLayout count_down_re;
    @BindView(R.id.count_down_tv)
    TextView count_down_tv;
    @BindView(R.id.mileage_cost_tv)
    TextView mileage_cost_tv;
    @BindView(R.id.duration_cost_tv)
    TextView duration_cost_tv;
    @BindView(R.id.duration_tv)
    TextView duration_tv;
    @BindView(R.id.warning_re)
    RelativeLayout warning_re;
    @BindView(R.id.topbar_rightbtn)
    Button topbar_rightbtn;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.control_lin)
    LinearLayout control_lin;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.no_deductible_re)
    RelativeLayout no_deductible_re;
    @BindView(R.id.no_deductible_tv)
    TextView no_deductible_tv;

    /**
     * Message codes for myHanlder: CHANGE_COUNT_DOWN ticks the reservation countdown once a
     * second, and COST_STATISTIC refreshes the cost figures.
     */
    private static final int CHANGE_COUNT_DOWN = 11;
    public static final int COST_STATISTIC = 12;
    private ExistOrderBean bean;//续单信息
    private int flag;//预约(1)或者续单(2)进入
    /**
     * Seeded once from the server by thread_time, then advanced by 1000 ms on each countdown tick,
     * so later ticks need no network call.
     */
    private long netNowDate;//网络时间
    /**
     * Epoch milliseconds taken from the order, subtracted from netNowDate in getCountDown.
     */
    private long order_date;//下单时间
    private String fetch_store_name;//提车门店名
    private String g_store_name;//还车门店名
    private double g_lat;//还车门店坐标
    private double g_lng;//还车门店坐标
    ShareService service;
    private String order_no;
    /**
     * Request code for the return-store picker (0x21 = 33), distinct from the photo-upload request
     * codes 23 and 24.
     */
    public static final int CHANGE_RETURN_STORE = 0x21;
    /**
     * Reservation window in minutes; getCountDown converts it with *60 for seconds and *60*1000
     * for milliseconds.
     */
    private int time_limit;
    /**
     * Pattern "#0.00" always prints two decimals and at least one integer digit, e.g. 0.5 ->
     * "0.50" and 12 -> "12.00".
     */
    private DecimalFormat df;
    private boolean no_deductible_check;
    /**
     * Once false, CHANGE_COUNT_DOWN messages do nothing and schedule no further tick, so the
     * countdown stops for good.
     */
    private boolean COUNT_DOWN_GOING = true;
    /**
     * Set only in onActivityResult after an upload screen returns RESULT_OK; until then unLockCar
     * and lockCar open the upload screen instead of calling the server.
     */
    private boolean isUploadCarImage_beforUse = false;
    private boolean isUploadCarImage_AfterUse = false;
    private boolean is_unLockCar=true;
    /**
     * Filled by each successful fix in LoPoi and sent as strings with every lock, unlock and end
     * request; it stays 0.0 until the first fix.
     */
    private double lat;//当前位置坐标
    private double lng;//当前位置坐标
    /**
     * Action to run after the next location fix: 1 start use, 2 end use, 3 temporary lock, 4
     * temporary unlock.
     */
    private int what_use;

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread; worker threads post here to touch views.
     */
    private Handler myHanlder = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CHANGE_COUNT_DOWN:
                    if (COUNT_DOWN_GOING){
                        // A null result means the reservation window has run out. By then
                        // getCountDown has already hidden the countdown row and cleared
                        // COUNT_DOWN_GOING, so no next tick is queued and only the warning row
                        // shows.
                        if (getCountDown(netNowDate,order_date) == null){
                            count_down_re.setVisibility(View.GONE);
                            warning_re.setVisibility(View.VISIBLE);
                        }else {
                            count_down_tv.setText(getCountDown(netNowDate,order_date));
                            netNowDate = netNowDate + 1000;
                            myHanlder.sendEmptyMessageDelayed(CHANGE_COUNT_DOWN,1000);
                        }
                    }
                    break;
                case COST_STATISTIC:
                    // Runs the cost request from the main thread; its callbacks queue the next
                    // COST_STATISTIC message.
                    getShareCarCost();
                    break;
            }
        }
    };
    /**
     * Replaced on each LoPoi call and destroyed in onDestroy, so only one client is alive at a
     * time.
     */
    private AMapLocationClient mLocationClient;//定位

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin_use_car);
        ButterKnife.bind(this);
        setTopBarTitle("燃油车开始用车",null);
        setTopbarLeftbtn(R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().gotoMainActivity();
            }
        });
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        df = new DecimalFormat("#0.00");
        // The bean must be present, because every step below dereferences it directly.
        bean = getIntent().getParcelableExtra("exist_order");
        // A missing flag defaults to 1, which is reservation mode with a cancel button.
        flag = getIntent().getIntExtra("flag",1);
        //判断从哪个入口进入
        if (flag == 1){
            setTopbarRightbtn(0,R.string.cancel_order,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel_appoint();
                }
            });
        }else {
            topbar_rightbtn.setVisibility(View.GONE);
        }
        // These fields must be set before loadData, which reads them for the labels and listeners.
        order_date = bean.getShareCarOrder().getOrder_time();
        fetch_store_name = bean.getStoreFetch();
        g_store_name = bean.getStoreReturn();
        g_lat = bean.getReturnLatitude();
        g_lng = bean.getReturnLongitude();
        time_limit = bean.getAppoint_time();
        loadData();
    }
    //绑定填充视图
    public void loadData(){
        // show_image is appended to the API base URL, so it must be a path relative to that URL.
        Glide.with(this).load(RetrofitManager.getBaseUrl() + bean.getShareInformation().getShow_image()).into(car_iv);
        car_info_tv.setText(bean.getShareInformation().getGearbox_type()+"|"+"乘坐"+bean.getShareInformation().getNumber_seats()+"人");
        car_name_tv.setText(bean.getShareInformation().getSeries_code());
        lease_lo_tv.setText(fetch_store_name);
        g_lo_tv.setText(g_store_name);
        change_g_lo_tv.setText(g_store_name);
        // order_no is reused later by the temporary lock, unlock and horn requests.
        order_no = bean.getShareCarOrder().getOrder_no();

        license_num_tv.setText(bean.getShareInformation().getLicense_plate_number());
        //锁车
        lock_car_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the control before the permission and location steps stops repeated
                // taps from starting parallel fixes. It is enabled again by the request callbacks,
                // a failed fix, or either button of the permission dialog.
                lock_car_re.setClickable(false);
                what_use = 3;
                getPermission();
            }
        });
        //开锁
        unlock_car_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                what_use = 4;
                unlock_car_re.setClickable(false);
                getPermission();
            }
        });
        //寻车
        find_car_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用鸣笛
                doCarBlow(order_no,bean.getShareCarOrder().getSource_id());

            }
        });
        // Reservation mode starts the server-time countdown. In-use mode below hides the countdown
        // rows, shows the car controls and starts cost polling at once.
        if (flag == 1){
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
        }else {
            // A resumed order is already unlocked, so the main button goes straight to the end-use
            // flow (what_use 2).
            is_unLockCar = false;
            warning_re.setVisibility(View.GONE);
            count_down_re.setVisibility(View.GONE);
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
        //更改还车门店
        change_lo_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The picker's answer comes back in onActivityResult under
                    // CHANGE_RETURN_STORE, which replaces the store name and coordinates read by
                    // the navigation listeners below.
                    Intent intent = new Intent(OilExistOrderActivity.this, SelectShareGStoreActivity.class);
                    intent.putExtra("select_store_return_from","exist");
                    intent.putExtra("order_no",bean.getShareCarOrder().getOrder_no());
                    intent.putExtra("store_id",bean.getShareCarOrder().getFetch_store());
                    startActivityForResult(intent, CHANGE_RETURN_STORE);
            }
        });
        //导航
        change_g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilExistOrderActivity.this, MapNavigationActivity.class);
                // g_lat and g_lng are read at tap time, so navigation follows any return store
                // picked later.
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });
        //导航
        g_lo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilExistOrderActivity.this, MapNavigationActivity.class);
                intent.putExtra("end", new NaviLatLng(g_lat, g_lng));
                startActivity(intent);
            }
        });
        // getDump_energy must be an integer string; Integer.parseInt throws NumberFormatException
        // otherwise. Later cost responses overwrite this label.
        int power = Integer.parseInt(bean.getShareInformation().getDump_energy());
        //不是新能源车
        battery_iv.setVisibility(View.GONE);
        oil_tv.setVisibility(View.VISIBLE);
        oil_tv.setText("油量剩余"+power+"%");
    }
    //临时锁车
    private void shortLockCar() {
        // Clears the progress dialog left by the location step, so that only the confirmation
        // dialog shows; nothing is sent until the user presses OK.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                // Sends the current fix as decimal strings, e.g. lat 31.2 becomes "31.2".
                Observable<Result<Object>> ob =  service.LockCar(order_no,lat+"",lng+"",0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(OilExistOrderActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        // Re-enabling happens in all three callbacks, so the lock control never
                        // stays disabled after a reply or a failure.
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
        }, 0, null,true);
    }

    //临时开锁
    private void shortUnLockCar() {
        // Same flow as shortLockCar, but calls unLockCar on the service and restores
        // unlock_car_re.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                showProgressDlg();
                Observable<Result<Object>> ob = service.unLockCar(order_no,lat+"",lng+"",0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(OilExistOrderActivity.this) {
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
        }, 0, null,true);
    }

    private int count = 0;
    /**
     * Starts one single-shot, high-accuracy fix and runs the action in what_use when it arrives.
     * count is a field, so a retry started from inside the listener can see that it is the second
     * fix of the same attempt.
     */
    private void LoPoi() {
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // An error code of 0 marks a usable fix; the coordinates are stored before the GPS
                // check, so even a rejected first fix updates lat and lng.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    //定位类型
                    int type = aMapLocation.getLocationType();
                    // count tracks fixes in one locate attempt. On the first fix, only a GPS fix is
                    // accepted. Any other type starts one more single-shot location, and the next
                    // fix is then used whatever its type. count is reset to 0 either way.
                    count++;
                    if (count == 1){
                        if (type == AMapLocation.LOCATION_TYPE_GPS){
                            // Reset before dispatching, so the next tap's first fix is again held
                            // to the GPS rule.
                            count =0;
                            switch (what_use){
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
                        }else {
                            // A new AMapLocationClient is built for the retry, because the
                            // previous one was set to locate only once; LoPoi destroys that one.
                            LoPoi();
                        }
                    }else if (count == 2){
                        // On the second fix the dialog is removed here; the GPS path leaves that
                        // to the action methods, which either remove it or show it again.
                        removeProgressDlg();
                        count = 0;
                        switch (what_use){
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
                } else {
                    // On a failed or missing fix, all three action controls are enabled again so
                    // the user can retry, and the next try counts its fixes from zero.
                    removeProgressDlg();
                    showToast("定位失败");
                    appoint_btn.setClickable(true);
                    unlock_car_re.setClickable(true);
                    lock_car_re.setClickable(true);
                    count = 0;
                    if (null != aMapLocation) {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        // The old client is destroyed first so that its listener can no longer fire for this
        // attempt.
        if (mLocationClient != null){
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // 设置定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix with the newest result, and the cache disabled below, keeps a stale cached
        // position from being sent with a lock or unlock.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        // 20000 ms HTTP timeout for network-assisted positioning.
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    //获取网络时间
    public  long getNetNowDate() {
        // Uses the Date header of an HTTP response as the current time in epoch milliseconds, so
        // the countdown does not depend on the device clock. Returns the device clock if the
        // request fails. This does network I/O, so it is only called from thread_time.
        long date = 0;
        try {
            URL url = new URL(RetrofitManager.getBaseUrl());
            HttpURLConnection uc = (HttpURLConnection) url.openConnection();
            // URLConnection.getDate returns 0 when the response has no Date header, which the
            // return statement treats like a failed request.
            uc.connect();
            date = uc.getDate();
            uc.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != 0 ? date : System.currentTimeMillis();
    }
    //获取预约剩余倒计时
    public String getCountDown(long nowDate, long order_time){
        // diff is the number of seconds since the order; residue is the number of seconds left.
        // Example: time_limit 15, now 125000 ms after order_time: diff 125, residue (900000 -
        // 125000)/1000 = 775.
        long diff = (nowDate-order_time)/1000;
        long residue = ((time_limit*60*1000) + order_time - nowDate)/1000;
        String countDown = null;
        // Integer division makes this "diff >= time_limit*60". With diff 125 against 900 the
        // quotient is 0, so the countdown continues; at 900 or more the method hides the row,
        // stops ticking and returns null.
        if (diff/(time_limit*60) >1 || diff/(time_limit*60) ==1){
            count_down_re.setVisibility(View.GONE);
            COUNT_DOWN_GOING = false;
        }else {
            // Zero-pads minutes and seconds to two digits: residue 775 gives 12 and 55, so
            // "12:55"; residue 65 gives "01:05". Minutes are never truncated, so 120 minutes
            // prints "120:00".
            if (residue/60 < 10){
                if (residue %60 < 10 ){
                    countDown = "0"+residue/60 + ":"+"0"+residue%60;
                }else {
                    countDown = "0"+residue/60 + ":"+residue%60;
                }
            }else {
                if (residue%60 < 10 ){
                    countDown = residue/60 + ":"+"0"+residue%60;
                }else {
                    countDown = residue/60 + ":"+residue%60;
                }
            }
        }
        return countDown;
    }
    //获取用车花费
    public void getShareCarCost(){
        // Each success, handled error or failed request schedules another COST_STATISTIC in
        // 120000 ms (2 min), so cost figures keep refreshing while the screen is open.
        Observable<Result<ShareCarCostBean>> ob = service.getShareCarCost(SharedData.getInstance().getString("user_id"),bean.getShareCarOrder().getOrder_no(),bean.getShareInformation().getId());
        // Sends the user id from SharedData plus the order number and car id; the response fills
        // the total, mileage and duration rows.
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareCarCostBean>(this) {
            @Override
            protected void onHandleSuccess(ShareCarCostBean o) {
                tv_rule.setVisibility(View.VISIBLE);
                total_cost_lin.setVisibility(View.VISIBLE);
                total_cost_tv.setText(df.format(o.getTotal_cost())+"元");
                // Example: use_km 12.5 and single_km 1.2 print as "(12.50公里*1.20/公里)". Duration
                // minutes are printed raw, and only the unit price is formatted.
                mileage_tv.setText("里程费"+"("+df.format(o.getUse_km())+"公里*"+df.format(o.getSingle_km())+"/公里)");
                mileage_cost_tv.setText(df.format(o.getKm_cost())+"元");
                duration_tv.setText("时长费"+"("+o.getUse_cen()+"分钟*"+df.format(o.getSingle_cen())+"/分钟)");
                duration_cost_tv.setText(df.format(o.getCen_cost())+"元");
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC,1000*60*2);
                //判断是否是新能源车
                if (o.getCar_type() == 1){
                    battery_iv.setVisibility(View.VISIBLE);
                    oil_tv.setVisibility(View.GONE);
                    //剩余用电量
                    if (o.getPower() < 36){
                        battery_iv.setBackgroundResource(R.mipmap.battery_low);
                    }else if (o.getPower() < 71){
                        battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                    }else {
                        battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                    }
                    endurance_tv.setText("续航"+o.getRemainMileage()+"公里");
                }else {
                    battery_iv.setVisibility(View.GONE);
                    oil_tv.setVisibility(View.VISIBLE);
                    oil_tv.setText("油量剩余"+o.getPower()+"%");
                }
                // The no-deductible row shows only when the server sends a non-empty amount, and
                // hides again when a later refresh sends none.
                if (!TextUtils.isEmpty(o.getNo_deductible())){
                    no_deductible_re.setVisibility(View.VISIBLE);
                    no_deductible_tv.setText(o.getNo_deductible()+"元");
                }else {
                    no_deductible_re.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC,1000*60*2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                myHanlder.sendEmptyMessageDelayed(COST_STATISTIC,1000*60*2);
            }
        });
    }

    private boolean isGet = false;
    /**
     * Fetches server time off the main thread, because Android rejects network I/O there, then
     * hands the first tick to myHanlder.
     */
    private Thread thread_time = new Thread(new Runnable() {
        @Override
        public void run() {
            netNowDate = getNetNowDate();
            myHanlder.sendEmptyMessage(CHANGE_COUNT_DOWN);
        }
    });
    /**
     * Starts the first cost request; later refreshes come from COST_STATISTIC messages queued by
     * that request's callbacks.
     */
    private Thread thread_cost = new Thread(new Runnable() {
        @Override
        public void run() {
            getShareCarCost();
        }
    });
    //开始用车
    public void unLockCar(){
        // The unlock request is sent only after the pre-use photos were uploaded. Otherwise the
        // upload screen opens, and onActivityResult sends the unlock itself when it returns.
        if (isUploadCarImage_beforUse){
            showProgressDlg();
            // Carries the car id, the order number and the current fix.
            Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getShareInformation().getId(),bean.getShareCarOrder().getOrder_no(),lat+"",lng+"",0);
            ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    is_unLockCar = false;
                    appoint_btn.setClickable(true);
                    showToast("开锁成功");
                    count_down_re.setVisibility(View.GONE);
                    warning_re.setVisibility(View.GONE);
                    // Stops the reservation countdown, since the car is now in use.
                    COUNT_DOWN_GOING = false;
                    thread_cost.start();
                    Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                    btn.setVisibility(View.GONE);
                    appoint_btn.setText("结束用车");
                    // Rebinds the main button so the next tap runs the end-use flow (what_use 2)
                    // through permission and location again.
                    appoint_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            what_use = 2;
                            appoint_btn.setClickable(false);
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
        }else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent_00 = new Intent(this, UploadCarInfoActivity.class);
            intent_00.putExtra("order_no",bean.getShareCarOrder().getOrder_no());
            intent_00.putExtra("car_id",bean.getShareCarOrder().getId());
            intent_00.putExtra("type",0);
            intent_00.putExtra("oil","oil");
            // Request code 23 is matched in onActivityResult; type 0 and the "oil" extra are
            // passed to the upload screen.
            startActivityForResult(intent_00,23);
        }
    }
    //---------------------------------------------------------------------------------------结束用车
    public void lockCar(){
        if (isUploadCarImage_AfterUse){
            //结束用车
            showProgressDlg();
            // Ends the order with the user id, order number, car id and the fix just taken;
            // success closes this screen.
            Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"),bean.getShareCarOrder().getOrder_no(),bean.getShareInformation().getId(),lat+"",lng+"",0);
            oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    appoint_btn.setClickable(true);
                    showToast("还车成功");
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
        }else {
            removeProgressDlg();
            appoint_btn.setClickable(true);
            Intent intent_01 = new Intent(this, OilUploadCarInfoActivity.class);
            intent_01.putExtra("order_no",bean.getShareCarOrder().getOrder_no());
            intent_01.putExtra("car_id",bean.getShareCarOrder().getId());
            intent_01.putExtra("type",1);
            // Request code 24 is matched in onActivityResult, which sends the end request after
            // the photos are uploaded.
            startActivityForResult(intent_01,24);
        }
    }
    //-------------------------------------------------------------------------------------取消预约
    private void cancel_appoint() {
        showProgressDlg();
        // Reached only from the top-bar button shown in reservation mode; success closes the
        // screen.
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
        boolean doAgain = true;
        // Back goes to the main activity, like the top-bar back button. Repeats of a held key are
        // ignored. Every other key goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            MyApplication.getInstance().gotoMainActivity();
            doAgain = false;
        }else if (keyCode != KeyEvent.KEYCODE_BACK){
            doAgain = super.onKeyDown(keyCode, event);
        }
        return doAgain;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled upload or picker changes nothing, and the
        // controls were already enabled before those screens opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                // Setting this first means a later start tap skips the upload screen and goes
                // straight to the unlock request.
                isUploadCarImage_beforUse = true;
                showProgressDlg();
                Observable<Result<Object>> ob02 = service.getCarUnLock(bean.getShareInformation().getId(),bean.getShareCarOrder().getOrder_no(),lat+"",lng+"",0);
                ob02.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("开锁成功");
                        is_unLockCar = false;
                        count_down_re.setVisibility(View.GONE);
                        COUNT_DOWN_GOING = false;
                        warning_re.setVisibility(View.GONE);
                        Button btn = (Button) findViewById(R.id.topbar_rightbtn);
                        btn.setVisibility(View.GONE);
                        // Calls getShareCarCost directly instead of thread_cost, which starts the
                        // two-minute refresh cycle.
                        getShareCarCost();
                        control_lin.setVisibility(View.VISIBLE);
                        appoint_btn.setText("结束用车");
                        appoint_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                what_use = 2;
                                getPermission();
                            }
                        });
                    }
                });
            }else if (requestCode == 24){
                // Marks the post-use photos as done before sending the end request with the stored
                // order and the last fix.
                isUploadCarImage_AfterUse = true;
                showProgressDlg();
                Observable<Result<Object>> oob = service.endAppoint(SharedData.getInstance().getString("user_id"),bean.getShareCarOrder().getOrder_no(),bean.getShareInformation().getId(),lat+"",lng+"",0);
                oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("锁车成功");
                        // After a successful return the user goes to the main activity, not merely
                        // back.
                        MyApplication.getInstance().gotoMainActivity();
                    }
                });
            }else if (requestCode == CHANGE_RETURN_STORE){
                // The picker must return store_name; the coordinates fall back to 0.0 when absent,
                // and navigation then targets 0,0.
                g_store_name = data.getStringExtra("store_name");
                g_lo_tv.setText(g_store_name);
                change_g_lo_tv.setText(g_store_name);
                g_lat = data.getDoubleExtra("g_lat",0.0);
                g_lng = data.getDoubleExtra("g_lng",0.0);
            }
        }
    }

    public void getPermission(){
        boolean hasPermission;
        PackageManager manager = getPackageManager();
        // Only coarse location is checked and requested; the fix itself is still asked for in
        // high-accuracy mode in LoPoi.
        int result = manager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName());
        if (result == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }else {
            hasPermission = false;
        }
        // Runtime requests exist only from Android 6.0 (M); on older versions, or when access is
        // already granted, locating starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            // Request code 100 matches the @PermissionSuccess and @PermissionFail handlers below.
            PermissionGen.with(this).addRequestCode(100)
                    .permissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request();
        }else {
            showProgressDlg();
            LoPoi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionGen routes the result to whichever annotated method matches code 100 and the
        // outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        // Same step as the granted branch of getPermission: show progress, then take one fix for
        // the stored what_use.
        showProgressDlg();
        LoPoi();
    }

    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
        // Both dialog choices enable the controls disabled by the tap again.
        showAlertDlg("请开启定位权限", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                setButtonClickable();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens this app's own settings page, where the user can grant location access.
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        }, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                setButtonClickable();
            }
        },true);
    }


    /**
     * Restores all three action controls at once, because the permission flow does not record
     * which one was tapped.
     */
    private void setButtonClickable() {
        appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }

    //调用鸣笛
    private void doCarBlow(String order_no,String source_id ){
        // find_car_tv is never disabled, so each tap sends another horn request.
        showProgressDlg();
        Observable<Result<Object>> ob = service.doCarBlow(order_no,source_id);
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
        // Drops the pending countdown ticks and cost refreshes so that neither touches views after
        // the activity is gone; the location client is released as well.
        myHanlder.removeCallbacksAndMessages(null);
        if (mLocationClient != null){
            mLocationClient.onDestroy();
        }
    }
}
