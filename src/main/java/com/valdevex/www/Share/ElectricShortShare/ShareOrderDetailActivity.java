/*
 * Shows one shared-car order, fetched by the order number passed in the intent, and lets the user
 * act on it according to its order state. loadData fills the views and sets up the buttons for
 * that state. Lock, unlock and end-order taps store an action code in getLatType, then go through
 * getPermission to a one-shot fix in LoPoi. The location listener stores lat/lng and sends the
 * action to shortLockCar, shortUnLockCar or lockCar. lockCar first opens the photo-upload screen,
 * and onActivityResult ends the order once that screen returns OK. Each control is disabled on tap
 * and enabled again by its request callbacks or by setButtonClickable.
 */
package com.valdevex.www.Share.ElectricShortShare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.XListView.Xcircleindicator;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.ShareCarAdapter;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.Share.Bean.ShareOrderDetail;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.Bean.UserCodeObserver;
import com.valdevex.www.UserCenter.Bean.UserCodeResult;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.Util.TimeFormat;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ShareOrderDetailActivity extends BaseActivity {
    private ViewPager car_vp;
    private List<ShareCarBean> list;
    private TextView lease_lo_tv;
    private TextView appoint_date_tv;
    private TextView appoint_time_tv;
    private TextView g_lo_tv;
    private TextView license_num_tv;
    private RelativeLayout deduction_re;
    private TextView deduction_tv;
    private Button appoint_btn;
    private LinearLayout total_cost_lin;
    private TextView total_cost_tv;
    private LinearLayout rules_lin;
    private LinearLayout use_time_lin;
    private TextView use_time_tv;
    private LinearLayout exception_lin;
    private TextView exception_tv;
    private TextView car_info_tv;
    private ImageView check_iv;
    private LinearLayout control_lin;
    private RelativeLayout lock_car_re;
    private RelativeLayout unlock_car_re;
    private TextView find_car_tv;
    private Button end_appoint_btn;
    private ShareCarAdapter adapter;
    private Xcircleindicator mXcircleindicator;
    /**
     * Current state of the no-deductible checkbox, starting true. Taps on deduction_re and on
     * check_iv both flip it, and appointCar turns it into no_deductible.
     */
    private boolean is_check=true;
    /**
     * Sent with the reservation request: 1 while is_check is true, 0 otherwise. appointCar sets it
     * just before the call.
     */
    private int no_deductible=1;
    /**
     * Read from the intent in onCreate. A successful appointCar overwrites it with the new order
     * number, so later cancel, lock, unlock and end calls act on that order.
     */
    private String order_no;
    /**
     * False until the upload screen returns RESULT_OK for request 24. lockCar uses it to choose
     * between opening that screen and ending the order directly.
     */
    private boolean isUploadCarImage_AfterUse=false;
    private String car_id;
    /**
     * Last successful fix written by the LoPoi listener. Both are 0.0 until a fix arrives, and
     * each request sends them as strings.
     */
    private double lat, lng;
    private boolean is_unLockCar=true;
    /**
     * Number of fixes received in the current lock, unlock or end attempt. It goes back to 0 when
     * the action is sent or the fix fails, so each tap starts from zero.
     */
    private int count=0;
    /**
     * Replaced on every LoPoi call. The previous client is destroyed first, and onDestroy releases
     * the last one.
     */
    private AMapLocationClient mLocationClient;
    private ShareService service;
    private String fetch_store_id,g_store_id,fetch_store_name,g_store_name;
    private ViewGroup.LayoutParams params;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareorderdetail);
        setTopbarLeftBackBtn();
        setTopBarTitle("共享车订单详情",null);
        // One service instance serves every request this screen makes.
        service= RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // getStringExtra returns null when the extra is absent, and loadData then sends that null
        // as the order number.
        order_no=getIntent().getStringExtra("order_no");
        // initViews has to run before loadData, because the success callback writes to the view
        // fields it assigns.
        initViews();
        loadData();
    }

    private void initViews(){
        car_vp= (ViewPager) findViewById(R.id.car_vp);
        lease_lo_tv= (TextView) findViewById(R.id.lease_lo_tv);
        appoint_date_tv= (TextView) findViewById(R.id.appoint_date_tv);
        appoint_time_tv= (TextView) findViewById(R.id.appoint_time_tv);
        g_lo_tv= (TextView) findViewById(R.id.g_lo_tv);
        license_num_tv= (TextView) findViewById(R.id.license_num_tv);
        deduction_re= (RelativeLayout) findViewById(R.id.deduction_re);
        deduction_tv= (TextView) findViewById(R.id.deduction_tv);
        check_iv= (ImageView) findViewById(R.id.check_iv);
        appoint_btn= (Button) findViewById(R.id.appoint_btn);
        total_cost_lin= (LinearLayout) findViewById(R.id.total_cost_lin);
        total_cost_tv= (TextView) findViewById(R.id.total_cost_tv);
        rules_lin= (LinearLayout) findViewById(R.id.rules_lin);
        use_time_lin= (LinearLayout) findViewById(R.id.use_time_lin);
        use_time_tv= (TextView) findViewById(R.id.use_time_tv);
        car_info_tv= (TextView) findViewById(R.id.car_info_tv);
        control_lin= (LinearLayout) findViewById(R.id.control_lin);
        end_appoint_btn= (Button) findViewById(R.id.end_appoint_btn);
        lock_car_re= (RelativeLayout) findViewById(R.id.lock_car_re);
        unlock_car_re= (RelativeLayout) findViewById(R.id.unlock_car_re);
        find_car_tv= (TextView) findViewById(R.id.find_car_tv);
        exception_tv= (TextView) findViewById(R.id.exception_tv);
        exception_lin= (LinearLayout) findViewById(R.id.exception_lin);

        // This row and check_iv below share the same toggle, so a tap on either flips is_check
        // once and swaps the icon to match.
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_check){
                    is_check=false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                }else {
                    is_check=true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

        // Initial action of the button. For order state 0, loadData replaces it with
        // cancel_appoint, and appointCar and cancel_appoint swap it back and forth after that.
        appoint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    appointCar();

            }
        });
        check_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_check){
                    is_check=false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                }else {
                    is_check=true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

    }
    /**
     * 获取订单详情
     */
    private void loadData(){
        // The success callback fills the views from the order and, based on getOrder_state,
        // decides which controls are shown and what they do.
        Observable<Result<ShareOrderDetail>> observable = service.getShareOrderDetail(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareOrderDetail>(this) {
            @Override
            protected void onHandleSuccess(final ShareOrderDetail orderDetail) {
                // getSettingList must not be null, because size() is called on it directly.
                List<String> settingList = orderDetail.getSettingList();
                for (int i=0;i<settingList.size();i++){
                    TextView appointTime_tv=new TextView(ShareOrderDetailActivity.this);
                    // Each label is numbered size - i and inserted at index 0. For [a, b, c] that
                    // gives "3.a", then "2.b" above it, then "1.c" on top, so the list shows in
                    // reverse with numbers rising from 1. The new rows also sit above any children
                    // rules_lin already had.
                    appointTime_tv.setText(settingList.size()-i+"."+settingList.get(i));
                    appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                    appointTime_tv.setTextSize(15);
                    params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    appointTime_tv.setLayoutParams(params);
                    appointTime_tv.setPadding(0,10,0,0);
                    rules_lin.addView(appointTime_tv,0);
                }
                // car_id and the two store ids are kept for later calls: appointCar sends the
                // stores and car, and lockCar and onActivityResult send car_id.
                car_id=orderDetail.getShareInformation().getId();
                fetch_store_id=orderDetail.getShareCarOrder().getFetch_store();
                g_store_id=orderDetail.getShareCarOrder().getReturn_store();
                g_lo_tv.setText(orderDetail.getStoreReturn());
                lease_lo_tv.setText(orderDetail.getStoreFetch());
                // Date(long) reads getOrder_time as milliseconds since the epoch. Three separate
                // Date objects are built from the same value for the date, day and hour texts.
                appoint_date_tv.setText(TimeFormat.getDate(new Date(orderDetail.getShareCarOrder().getOrder_time())));
                appoint_time_tv.setText(TimeFormat.getDay(new Date(orderDetail.getShareCarOrder().getOrder_time()))+ TimeFormat.gethour(new Date(orderDetail.getShareCarOrder().getOrder_time())));
                final ShareOrderDetail.ShareInformationBean bean=orderDetail.getShareInformation();
                // TextUtils.isEmpty is true for both null and "", so either case shows "￥0.00"
                // instead of the server value.
                if (!TextUtils.isEmpty(orderDetail.getShareCarOrder().getNo_deductible())){
                    deduction_tv.setText("￥"+orderDetail.getShareCarOrder().getNo_deductible());
                }else {
                    deduction_tv.setText("￥0.00");
                }
                license_num_tv.setText(bean.getLicense_plate_number());
                ImageView car_iv= (ImageView) findViewById(R.id.car_iv);
                TextView car_name_tv= (TextView) findViewById(R.id.car_name_tv);
                // The image URL is the Retrofit base URL joined directly to the relative path in
                // getShow_image.
                Glide.with(ShareOrderDetailActivity.this).load(RetrofitManager.getBaseUrl() + bean.getShow_image()).into(car_iv);
                car_name_tv.setText(bean.getSeries_code());
                // State 0 shows the button, now set to cancel the reservation, plus the deduction
                // row. State 1 shows the car controls. State 2 shows cost and usage time. Any
                // other value leaves all of these hidden.
                if (orderDetail.getShareCarOrder().getOrder_state()==0) {
                    appoint_btn.setVisibility(View.VISIBLE);
                    appoint_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancel_appoint();

                        }
                    });
                    deduction_re.setVisibility(View.VISIBLE);

                }else if (orderDetail.getShareCarOrder().getOrder_state()==1){
                    control_lin.setVisibility(View.VISIBLE);
                    end_appoint_btn.setVisibility(View.VISIBLE);
                    lock_car_re.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The control is disabled before the permission and location steps so
                            // that repeated taps cannot start parallel fixes. The request
                            // callbacks or setButtonClickable enable it again.
                            lock_car_re.setClickable(false);
                            getLatType=1;
                            getPermission();
                        }
                    });
                    unlock_car_re.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unlock_car_re.setClickable(false);
                            getLatType=2;
                            getPermission();
                        }
                    });
                    end_appoint_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            end_appoint_btn.setClickable(false);
                            getLatType=3;
                            getPermission();
                        }
                    });
                    find_car_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // orderDetail is captured as final, so this listener reads the source
                            // id of the order loaded here and not any later one.
                            doCarBlow(order_no,orderDetail.getShareCarOrder().getSource_id());
                        }
                    });
                }else if (orderDetail.getShareCarOrder().getOrder_state()==2){
                    total_cost_lin.setVisibility(View.VISIBLE);
                    total_cost_tv.setText(orderDetail.getShareCarOrder().getTotal_cost());
                    use_time_lin.setVisibility(View.VISIBLE);
                    use_time_tv.setText(orderDetail.getShareCarOrder().getUse_time());
                }
                // equals is called on getIs_exception directly, so a null value throws here.
                // Remarks are then added in the same reversed, numbered way as the settings list
                // above.
                if (orderDetail.getShareCarOrder().getIs_exception().equals("1")){
                    exception_lin.setVisibility(View.VISIBLE);
                    exception_tv.setVisibility(View.VISIBLE);
                    List<String> remarkList = orderDetail.getException_remark();
                    for (int i=0;i<remarkList.size();i++){
                        TextView appointTime_tv=new TextView(ShareOrderDetailActivity.this);
                        appointTime_tv.setText(remarkList.size()-i+"."+remarkList.get(i));
                        appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                        appointTime_tv.setTextSize(15);
                        params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        appointTime_tv.setLayoutParams(params);
                        appointTime_tv.setPadding(0,10,0,0);
                        exception_lin.addView(appointTime_tv,0);
                    }
                }
            }
        });
    }


    /**
     * 还车
     */
    public void lockCar(){
        if (isUploadCarImage_AfterUse){
            // Reached only after the upload screen has returned OK. The current lat/lng go out
            // with state code 0, and success closes the screen.
            Observable<Result<Object>> oob=service.endAppoint(SharedData.getInstance().getString("user_id"),order_no,car_id,lat+"",lng+"",0);
            oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                @Override
                protected void onHandleSuccess(Object o) {
                    removeProgressDlg();
                    setButtonClickable();
                    showToast("还车成功");
                    finish();
                }
                @Override
                protected void onHandleError(String msg) {
                    super.onHandleError(msg);
                    setButtonClickable();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    setButtonClickable();
                }
            });
        }else {
            removeProgressDlg();
            setButtonClickable();
            // Without uploaded photos, this clears the progress dialog and enables the controls
            // again before leaving, because the order is only ended later in onActivityResult
            // under request code 24.
            Intent intent=new Intent(this,UploadCarInfoActivity.class);
            intent.putExtra("order_no",order_no);
            intent.putExtra("car_id",car_id);
            intent.putExtra("type",1);
            startActivityForResult(intent,24);
        }
    }

    /**
     * 预约
     */
    private void appointCar(){
        showProgressDlg();
        // The user check has to return code "100" before any reservation is sent. Any other code
        // only shows the server message, and no reservation is made.
        Observable<UserCodeResult<Object>> observer=service.doCheckUser(SharedData.getInstance().getString("user_id"),car_id);
        observer.compose(compose(bindToLifecycle())).subscribe(new UserCodeObserver<Object>(this) {
            // onNext is overridden so the code can be read straight from the wrapper; that is why
            // onHandleSuccess below stays empty.
            @Override
            public void onNext(@NonNull UserCodeResult<Object> value) {
                removeProgressDlg();
                if ("100".equals(value.getCode())){
                    if (is_check){
                        no_deductible=1;
                    }else {
                        no_deductible=0;
                    }
                    // fetch_store_id and g_store_id are the stores loadData() read from the order.
                    Observable<Result<ShareOrderNo>> resultObservable = service.appointCar(SharedData.getInstance().getString("user_id"),fetch_store_id,g_store_id,car_id, no_deductible);
                    resultObservable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareOrderNo>(ShareOrderDetailActivity.this) {
                        @Override
                        protected void onHandleSuccess(ShareOrderNo o) {
                            // The new order number replaces the field, so the cancel listener set
                            // just below cancels this reservation.
                            order_no=o.getOrder_no();
                            removeProgressDlg();
                            showToast("预约成功");
                            appoint_btn.setText("取消预约");
                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancel_appoint();
                                }
                            });
                        }

                        @Override
                        protected void onHandleError(String msg) {
                            super.onHandleError(msg);
                            removeProgressDlg();
                        }
                    });
                }else {
                    showToast(value.getMsg());
                }
            }

            @Override
            protected void onHandleSuccess(Object o) {

            }
        });

    }

    /**
     * 取消预约
     */
    private void cancel_appoint(){
        // Uses the current order_no, which is either the one from the intent or the one from the
        // last successful appointCar. On success the button goes back to reserving.
        Observable<Result<Object>> observable = service.cancelAppointCar(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("取消预约成功");
                appoint_btn.setText("预约");
                appoint_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appointCar();
                    }
                });
            }
        });
    }
    /**
     * 获取经纬度
     */
    private void LoPoi(){
        AMapLocationListener mLocationListener=new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result or a nonzero error code counts as a failure. count goes back to 0,
                // the toast and log report it, and the controls are enabled again so the user can
                // retry.
                if (aMapLocation!=null && aMapLocation.getErrorCode()==0){
                    lat=aMapLocation.getLatitude();
                    lng=aMapLocation.getLongitude();
                    // Example: the first fix comes from the network, so count becomes 1 and LoPoi
                    // runs again. The second fix, from any source, makes count 2, triggers the
                    // action for getLatType, and resets count to 0.
                    int type=aMapLocation.getLocationType();
                    count++;
                    // On the first fix, a GPS fix is acted on at once. Any other type starts one
                    // more one-shot request, and that second fix is used whatever its type.
                    if (count==1){
                        if (type==AMapLocation.LOCATION_TYPE_GPS){
                            count=0;
                            if (getLatType==1){
                                shortLockCar();
                            }else if (getLatType==2){
                                shortUnLockCar();
                            }else if (getLatType==3){
                                lockCar();
                            }
                        }else {
                            LoPoi();
                        }
                    }else if (count==2){
                        count=0;
                        if (getLatType==1){
                            shortLockCar();
                        }else if (getLatType==2){
                            shortUnLockCar();
                        }else if (getLatType==3){
                            lockCar();
                        }
                    }
                }else {
                    count=0;
                    removeProgressDlg();
                    showToast("定位失败");
                    setButtonClickable();
                    if (aMapLocation!=null){
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        };
        // LoPoi also runs from inside this listener to get the second fix, so the old client is
        // destroyed before a new one is made.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        // Caching is turned off so the action always gets a new fix instead of a stored one. The
        // HTTP timeout is 20000 ms, that is 20 seconds.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * Only coarse location is checked. Below Android M, or once it is granted, the fix starts
     * right away. Otherwise PermissionGen asks for it, and the result arrives at doSomething or
     * doFailSomething through request code 100.
     */
    public void getPermission(){
        PackageManager pkgManager = getPackageManager();
        boolean hasPermission = pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request();
        }else {
            showProgressDlg();
            LoPoi();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result has to be passed on so PermissionGen can call the method annotated for code
        // 100.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }
    @PermissionSuccess(requestCode = 100)
    public void doSomething(){
        // Continues the action stored in getLatType, just as getPermission would have done if the
        // permission had already been granted.
        showProgressDlg();
        LoPoi();
    }
    @PermissionFail(requestCode = 100)
    public void doFailSomething(){
        // The positive button opens this app's own system settings page, addressed by a package
        // URI, so the user can grant location there.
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
     * Action to take once a fix arrives: 1 locks, 2 unlocks, 3 ends the order. Each control's tap
     * handler sets it before calling getPermission, and the LoPoi listener reads it.
     */
    private int getLatType;
    /**
     * 开锁
     */
    private void shortUnLockCar(){
        // The location progress dialog is closed first. The unlock request is sent only if the
        // user confirms the key prompt, since the negative button is passed as 0 and null.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                // lat + "" uses Double.toString, so 31.2 is sent as "31.2". These are the
                // coordinates the listener stored just before calling this method.
                Observable<Result<Object>> ob=service.unLockCar(order_no,lat+"",lng+"",0);
                    ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ShareOrderDetailActivity.this) {
                        @Override
                        protected void onHandleSuccess(Object o) {
                            // The unlock control is enabled again on success, on a server error
                            // and on a transport error, so a later tap can retry.
                            unlock_car_re.setClickable(true);
                            removeProgressDlg();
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
        }, 0,null, true);
    }

    /**
     * 锁车
     */
    private void shortLockCar(){
        // Works like shortUnLockCar: it closes the location dialog, waits for confirmation, and
        // then sends the lock request with the stored coordinates.
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                    Observable<Result<Object>> ob=service.LockCar(order_no,lat+"",lng+"",0);
                    ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ShareOrderDetailActivity.this) {
                        @Override
                        protected void onHandleSuccess(Object o) {
                            removeProgressDlg();
                            // Each of the three callbacks enables lock_car_re again, so its
                            // disabled state ends whatever the outcome.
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
        }, 0,null, true);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled upload ends nothing, so the next return tap opens the upload screen again.
        if (resultCode!=RESULT_OK){
            return;
        }
        switch (requestCode){
            case 24:
                // The photos are uploaded. The order is then ended with the last lat/lng from
                // LoPoi().
                isUploadCarImage_AfterUse=true;
                showProgressDlg();
                // Same end-order call as in lockCar, but only success is handled here, and success
                // closes the screen.
                Observable<Result<Object>> oob=service.endAppoint(SharedData.getInstance().getString("user_id"),order_no,car_id,lat+"",lng+"",0);
                oob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("还车成功");
                        finish();
                    }
                });
                break;
        }

    }


    /**
     * Enables all three controls in one call. The end-order and location-failure paths use it
     * because they do not know which control was tapped.
     */
    private void setButtonClickable(){
        lock_car_re.setClickable(true);
        unlock_car_re.setClickable(true);
        end_appoint_btn.setClickable(true);
    }

    /**
     * The order_no parameter hides the field of the same name. The caller passes the field's
     * current value, together with the order's source id.
     */
    private void doCarBlow(String order_no,String source_id){
        // A progress dialog is shown while the request runs, and success removes it and shows the
        // toast.
        showProgressDlg();
        Observable<Result<Object>> ob=service.doCarBlow(order_no,source_id);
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
        // Releases the last location client that LoPoi created, if any.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
