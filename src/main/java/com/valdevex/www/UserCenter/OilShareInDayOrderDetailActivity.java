/*
 * Shows one long-term fuel-car rental order, loaded from the server by the order number passed in
 * the intent, and drives the actions on that order: start use, lock, unlock, return, find the car
 * and change the return store. Each action that needs the user's position first sets what_use and
 * calls getPermission. Once coarse location is available, LoPoi takes a one-shot AMap fix, stores
 * lat and lon, and dispatches on what_use. Photo-upload screens come back through onActivityResult
 * to resume the start or return flow. A control is disabled while its request runs and is enabled
 * again on failure.
 */
package com.valdevex.www.UserCenter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.OilUploadCarInfoActivity;
import com.valdevex.www.Share.SelectShareGStoreActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.Bean.InDayEndOrderBean;
import com.valdevex.www.UserCenter.Bean.OilInDayOrderDetail;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.Util.TimeFormat;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OilShareInDayOrderDetailActivity extends BaseActivity
{
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.appoint_date_tv)
    TextView appoint_date_tv;
    @BindView(R.id.appoint_time_tv)
    TextView appoint_time_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.cost_info_tv)
    TextView cost_info_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.exception_tv)
    TextView exception_tv;
    @BindView(R.id.exception_lin)
    LinearLayout exception_lin;
    @BindView(R.id.end_appoint_btn)
    Button end_appoint_btn;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.add_cost_tv)
    TextView add_cost_tv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    /**
     * Not read anywhere in the shown code; the no-deductible amount shown comes from the order
     * bean instead.
     */
    private int no_deductible=1;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.control_lin)
    LinearLayout control_lin;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.add_time_tv)
    TextView add_time_tv;
    @BindView(R.id.share_in_day_type_tv)
    TextView type_tv;
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;
    private boolean is_photo=false;
    private UserCenterService service;
    /**
     * Read once from SharedData when the activity is constructed, so a later change to the stored
     * id is not seen by this instance; checkPosition sends it.
     */
    private String user_id= SharedData.getInstance().getString("user_id");
    /**
     * Set only when loadData succeeds. checkPosition reads the order number and car id from it,
     * and the return button that leads there is wired in that same success handler, so it is
     * filled by then.
     */
    private OilInDayOrderDetail orderDetailBean;
    /**
     * Counts the fixes received for the current action, at most two before it is reset; see the
     * listener in LoPoi.
     */
    private int count=0;
    /**
     * Replaced on every LoPoi call; the previous client is destroyed first, and onDestroy releases
     * the last one.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Chooses what runs after a fix: 1 unLockCar, 2 checkPosition, 3 shortLockCar, 4
     * shortUnlockCar. Any other value dispatches nothing.
     */
    private int what_use;
    /**
     * Last successful fix, 0.0 until one arrives. The requests send these as decimal strings built
     * by concatenation.
     */
    private double lon,lat;
    /**
     * car_id is the order's source_id, set in loadData and passed to the photo screens and
     * doOilLongUse; order_no comes from the launching intent.
     */
    private String car_id,order_no;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    /**
     * Shared holder for the layout params of the text rows built in loadData; each row gets a
     * fresh instance.
     */
    private ViewGroup.LayoutParams params;
    @BindView(R.id.change_store_re)
    RelativeLayout change_store_re;
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;
    @BindView(R.id.view01)
    View view01;
    /**
     * Request code for the return-store picker, kept apart from the photo-upload codes 23 and 24
     * that onActivityResult also handles.
     */
    private int CHANGE_RETURN_STORE=33;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilshareindayorderdetail);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("燃油车长租订单详情",null);
        service=RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        // Must be read before loadData, because the detail request and every later action use it.
        order_no=getIntent().getStringExtra("order_no");
        loadData();
    }

    /**
     * On API 23 and above without the coarse-location grant, it asks through PermissionGen with
     * code 100. The outcome arrives in doSomething or doFailSomething via
     * onRequestPermissionsResult. Otherwise, including every device below API 23, it shows
     * progress and starts locating at once.
     */
    public void getPermission()
    {
        PackageManager pkgManager = getPackageManager();
        boolean hasPermission =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M&&!hasPermission)
        {
            PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
        }
        else
        {
            showProgressDlg();
            LoPoi();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // PermissionGen needs this forwarding to call the methods annotated for request code 100.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }
    @PermissionSuccess(requestCode = 100)
    public void doSomething()
    {
        showProgressDlg();
        LoPoi();
    }
    /**
     * The tap that began the action disabled a control, so both dialog buttons call
     * setButtonClickable. OK also opens this app's system details page, where the permission can
     * be granted.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething()
    {
        removeProgressDlg();
        showAlertDlg("请开启定位权限",R.string.ok, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                removeAlertDlg();
                setButtonClickable();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        },R.string.cancel, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                removeAlertDlg();
                setButtonClickable();
            }
        },true);
    }

    /**
     * Sends the return request with the stored position; the last argument is always 0 here. It is
     * reached from checkPosition, from the position dialog, or after the return photos (request
     * 24). The button stays disabled until an answer, to block a second submission.
     */
    private void endOrder() {
        end_appoint_btn.setClickable(false);
        Observable<Result<InDayEndOrderBean>> ob=service.doOilCarLongEndAppoint(order_no,""+lon,""+lat,0);
        ob.compose(this.compose(bindToLifecycle())).subscribe(new BaseObserver<InDayEndOrderBean>(this)
        {
            @Override
            public void onNext(Result<InDayEndOrderBean> value)
            {
                // onNext is overridden, so the success path has to call onHandleSuccess itself.
                if(value.isFlag())
                {
                    onHandleSuccess(value.getObj());
                }
                else
                {
                    removeProgressDlg();
                    if(value.getObj()==null)
                    {
                        removeProgressDlg();
                        end_appoint_btn.setClickable(true);
                        showToast(value.getMsg());
                    }
                    else{
                        InDayEndOrderBean bean=value.getObj();
                        // A refused return with image_flag "0" means return photos are needed
                        // first. The upload screen comes back as request 24, and onActivityResult
                        // then calls endOrder again. Other image_flag values show the message and
                        // make the button usable again.
                        if(bean.getImage_flag().equals("0")){
                            what_use=2;
                            end_appoint_btn.setClickable(true);
                            Intent intent=new Intent(OilShareInDayOrderDetailActivity.this,OilUploadCarInfoActivity.class);
                            intent.putExtra("order_no",order_no);
                            intent.putExtra("car_id",car_id);
                            intent.putExtra("type",1);
                            startActivityForResult(intent,24);
                        }
                        else{
                            end_appoint_btn.setClickable(true);
                            showToast(value.getMsg());
                        }
                    }
                }
            }

            // A successful return closes this screen; the caller sees the order only through
            // whatever it reloads.
            @Override
            protected void onHandleSuccess(InDayEndOrderBean inDayEndOrderBean) {
                removeProgressDlg();
                showToast("还车成功");
                finish();
            }

            // The parent observer handles the error; this only makes the return button usable
            // again.
            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                end_appoint_btn.setClickable(true);
            }
        });
    }

    /**
     * Starts a fresh one-shot, high-accuracy location request. The listener stores the fix in lat
     * and lon and then, per what_use, starts the action. Both failure branches hide progress,
     * re-enable all controls and reset count.
     */
    private void LoPoi()
    {
        AMapLocationListener mLocationListener=new AMapLocationListener()
        {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation)
            {
                // A null result is treated the same as a non-zero error code.
                if(aMapLocation!=null)
                {
                    if(aMapLocation.getErrorCode()==0)
                    {
                        lat = aMapLocation.getLatitude();
                        lon = aMapLocation.getLongitude();
                        int type=aMapLocation.getLocationType();
                        count++;
                        // The first fix is used only when it is a GPS fix; any other type
                        // starts one more request through LoPoi, and the second fix is used
                        // whatever its type. So an action runs after at most two fixes, and count
                        // goes back to 0 right before an action is dispatched or when a fix fails.
                        if(count==1)
                        {
                            if(type==AMapLocation.LOCATION_TYPE_GPS){
                                count=0;
                                // Example: what_use 3 with a GPS first fix goes straight to
                                // shortLockCar; with a network first fix, the call below asks
                                // again and shortLockCar runs on the second fix.
                                switch (what_use)
                                {
                                    case 1:
                                        unLockCar();
                                        break;
                                    case 2:
                                        checkPosition();
                                        break;
                                    case 3:
                                        shortLockCar();
                                        break;
                                    case 4:
                                        shortUnlockCar();
                                        break;
                                }
                            }
                            else{
                                // This re-entry destroys the client that delivered this fix and
                                // starts a new one; the progress dialog stays up meanwhile.
                                LoPoi();
                            }

                        }
                        else if(count==2)
                        {
                            count=0;
                            switch (what_use)
                            {
                                case 1:
                                    unLockCar();
                                    break;
                                case 2:
                                    checkPosition();
                                    break;
                                case 3:
                                    shortLockCar();
                                    break;
                                case 4:
                                    shortUnlockCar();
                                    break;
                            }
                        }
                    }
                    else
                    {
                        // The error path resets count and dispatches nothing, so the pending
                        // action stops here and the controls can be tapped again.
                        removeProgressDlg();
                        showToast("获取当前位置失败");
                        setButtonClickable();
                        count=0;
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
                else
                {
                    removeProgressDlg();
                    showToast("获取当前位置失败");
                    setButtonClickable();
                    count=0;
                }
            }
        };
        // Only one client exists at a time, so a re-entry from the listener does not leave two
        // requests running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient=new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption=new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // Asks the library for its latest fix in once mode rather than the first one it obtains.
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置定位请求超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(10000L);
        // With the cache off, each request gets a new fix instead of a stored earlier position.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Fetches the order details, fills the views, and wires the controls according to the order
     * and lock state. Controls that need a fix only get their listeners here, so no action can
     * start before this call succeeds.
     */
    private void loadData()
    {
        showProgressDlg();
        Observable<Result<OilInDayOrderDetail>> ob=service.getShareOilCarLongOrderDetail(order_no);
        ob.compose(this.compose(bindToLifecycle())).subscribe(new BaseObserver<OilInDayOrderDetail>(this)
        {
            @Override
            protected void onHandleSuccess(OilInDayOrderDetail bean)
            {
                removeProgressDlg();
                orderDetailBean=bean;
                // The image field holds a path relative to the Retrofit base URL.
                Glide.with(OilShareInDayOrderDetailActivity.this).load(RetrofitManager.getBaseUrl() + bean.getShareInformation().getShow_image()).into(car_iv);
                car_name_tv.setText(bean.getShareInformation().getSeries_code());
                car_info_tv.setText(bean.getShareInformation().getGearbox_type()+"|乘坐"+bean.getShareInformation().getNumber_seats()+"人");
                type_tv.setText(bean.getShareCarMoreOrder().getDay_cost()+"天租");
                // order_time is turned into a Date, here and on the next line, to format the date
                // and the day-plus-hour text.
                appoint_date_tv.setText(TimeFormat.getDate(new Date(bean.getShareCarMoreOrder().getOrder_time())));
                appoint_time_tv.setText(TimeFormat.getDay(new Date(bean.getShareCarMoreOrder().getOrder_time())) + TimeFormat.gethour(new Date(bean.getShareCarMoreOrder().getOrder_time())));
                // Always two decimals with at least one integer digit: 12.5 becomes "12.50" and 0
                // becomes "0.00".
                DecimalFormat df = new DecimalFormat("#0.00");
                cost_info_tv.setText("租金"+df.format(bean.getShareCarMoreOrder().getSingle_cost())+",押金"+df.format(bean.getShareCarMoreOrder().getDeposit_cost())+",不计免赔"+df.format(bean.getShareCarMoreOrder().getNo_deductible()));
                lease_lo_tv.setText(bean.getStoreFetch());
                g_lo_tv.setText(bean.getStoreReturn());
                license_num_tv.setText(bean.getShareInformation().getLicense_plate_number());
                add_cost_tv.setText(bean.getShareCarMoreOrder().getAdd_cost());
                total_cost_tv.setText(df.format(bean.getShareCarMoreOrder().getTotal_cost()));
                add_time_tv.setText(bean.getShareCarMoreOrder().getAdd_usetime()+"");
                car_id=bean.getShareCarMoreOrder().getSource_id();
                // Rules are numbered from 1 and inserted at index i, so they keep their order and
                // sit in front of any children the layout already holds.
                for(int i=0; i < bean.getSettingList().size(); i++){
                    TextView appointTime_tv=new TextView(OilShareInDayOrderDetailActivity.this);
                    appointTime_tv.setText((i+1)+"."+bean.getSettingList().get(i));
                    appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                    appointTime_tv.setTextSize(15);
                    params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    appointTime_tv.setLayoutParams(params);
                    appointTime_tv.setPadding(0,10,0,0);
                    rules_lin.addView(appointTime_tv, i);
                }
                deduction_tv.setText("￥"+df.format(bean.getShareCarMoreOrder().getNo_deductible()));
                battery_iv.setVisibility(View.GONE);
                oil_tv.setVisibility(View.VISIBLE);
                oil_tv.setText("油量剩余"+bean.getShareInformation().getDump_energy()+"%");
                // Only order_state "1" gets find-car, store change and the action button; in any
                // other state the screen only shows details.
                if(bean.getShareCarMoreOrder().getOrder_state().equals("1"))
                {
                    end_appoint_btn.setVisibility(View.VISIBLE);
                    find_car_tv.setVisibility(View.VISIBLE);
                    find_car_tv.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            doCarBlow(order_no,bean.getShareCarMoreOrder().getSource_id());
                        }
                    });
                    change_g_lo_tv.setText(bean.getStoreReturn());
                    change_store_re.setVisibility(View.VISIBLE);
                    view01.setVisibility(View.VISIBLE);
                    change_lo_re.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Intent intent=new Intent(OilShareInDayOrderDetailActivity.this, SelectShareGStoreActivity.class);
                            intent.putExtra("select_store_return_from", "oilinday");
                            intent.putExtra("order_no", order_no);
                            // The picker gets the fetch store's id along with the order number;
                            // its answer comes back as CHANGE_RETURN_STORE.
                            intent.putExtra("store_id", bean.getShareCarMoreOrder().getFetch_store());
                            startActivityForResult(intent, CHANGE_RETURN_STORE);
                        }
                    });
                    // When image_flag is "0", the button opens the photo upload first (request
                    // 23). On RESULT_OK, onActivityResult calls getPermission with what_use still
                    // 1, which ends in unLockCar.
                    if(bean.getImage_flag().equals("0"))
                    {
                        end_appoint_btn.setText("拍照用车");
                        end_appoint_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                what_use=1;
                                Intent intent=new Intent(OilShareInDayOrderDetailActivity.this, UploadCarInfoActivity.class);
                                intent.putExtra("order_no", order_no);
                                intent.putExtra("car_id", car_id);
                                intent.putExtra("type", 0);
                                intent.putExtra("oil", "oil");
                                startActivityForResult(intent,23);
                            }
                        });
                    }
                    else
                    {
                        // lock_state "0" means use has not started, so the button starts use. Any
                        // other value shows the lock/unlock controls and turns the button into the
                        // return action.
                        if(bean.getShareCarMoreOrder().getLock_state().equals("0"))
                        {
                            end_appoint_btn.setText("开始用车");
                            end_appoint_btn.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    what_use=1;
                                    getPermission();
                                }
                            });
                        }
                        else
                        {
                            end_appoint_btn.setText("还车");
                            control_lin.setVisibility(View.VISIBLE);
                            lock_car_re.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    what_use=3;
                                    // Stays unclickable until the lock call answers, or the fix
                                    // or the permission is refused, which blocks repeated taps.
                                    lock_car_re.setClickable(false);
                                    getPermission();
                                }
                            });
                            unlock_car_re.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    what_use=4;
                                    unlock_car_re.setClickable(false);
                                    getPermission();
                                }
                            });
                            end_appoint_btn.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    // Return flow: fix, then checkPosition, then endOrder, either
                                    // at once or after the user confirms the position dialog.
                                    what_use=2;
                                    end_appoint_btn.setClickable(false);
                                    getPermission();
                                }
                            });
                        }
                    }
                }
                // Each remark is inserted at index 0, so the on-screen order is reversed, and
                // numbering by size minus i makes the numbers rise top to bottom. For remarks a,
                // b, c the rows read 1.c, 2.b, 3.a.
                if(bean.getShareCarMoreOrder().getIs_exception().equals("1"))
                {
                    exception_lin.setVisibility(View.VISIBLE);
                    exception_tv.setVisibility(View.VISIBLE);
                    List<String> remarkList=bean.getException_remark();
                    for(int i=0;i<remarkList.size();i++){
                        TextView appointTime_tv=new TextView(OilShareInDayOrderDetailActivity.this);
                        appointTime_tv.setText((remarkList.size()-i)+"."+remarkList.get(i));
                        appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                        appointTime_tv.setTextSize(15);
                        params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        appointTime_tv.setLayoutParams(params);
                        appointTime_tv.setPadding(0,10,0,0);
                        exception_lin.addView(appointTime_tv, 0);
                    }
                }
            }
        });
    }

    /**
     * Runs after a fix with what_use 3. It hides the location progress and shows a prompt; only
     * its OK button sends the lock request, with the position from that fix.
     */
    private void shortLockCar() {
        removeProgressDlg();
        showAlertDlg("提示:请您先将车钥匙拔出后锁车",R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDlg();
                removeAlertDlg();
                Observable<Result<Object>> ob=service.LockCar(order_no,""+lat,""+lon,0);
                ob.compose(OilShareInDayOrderDetailActivity.this.compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(OilShareInDayOrderDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        lock_car_re.setClickable(true);
                        showToast("锁车成功");
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        // The parent shows the server's error; the lock control must also be
                        // re-enabled, or it would stay disabled from the tap.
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
        },0,null,true);
    }
    /**
     * Same flow as shortLockCar for the unlock request, re-enabling unlock_car_re instead.
     */
    private void shortUnlockCar() {
        removeProgressDlg();
       showAlertDlg("提示:请您先将车钥匙拔出后解锁",R.string.ok, new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showProgressDlg();
               removeAlertDlg();
               Observable<Result<Object>> ob=service.unLockCar(order_no,""+lat,""+lon,0);
               ob.compose(OilShareInDayOrderDetailActivity.this.compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(OilShareInDayOrderDetailActivity.this) {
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
       },0,null,true);
    }

    /**
     * Runs after a fix with what_use 1, but sends only the order number and car id, not lat and
     * lon. On success the screen closes; on failure the start button is enabled again.
     */
    private void unLockCar() {
        Observable<Result<Object>> ob=service.doOilLongUse(order_no,car_id);
        ob.compose(this.compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this)
        {
            @Override
            protected void onHandleSuccess(Object o)
            {
                removeProgressDlg();
                showToast("开锁成功");
                finish();
            }

            @Override
            protected void onHandleError(String msg) {
                super.onHandleError(msg);
                end_appoint_btn.setClickable(true);
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                end_appoint_btn.setClickable(true);
            }
        });
    }

    /**
     * Runs after a fix with what_use 2. It sends the user id, the order and car from the loaded
     * details, and the fresh position, with a trailing 0, and lets the server decide whether the
     * car may be returned here.
     */
    private void checkPosition() {
        Observable<Result<Object>> ob = service.oilLongOrdercheckPosition(user_id, orderDetailBean.getShareCarMoreOrder().getOrder_no(), orderDetailBean.getShareCarMoreOrder().getSource_id(), "" + lat, "" + lon, 0);
        ob.compose(this.compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {

            }

            // onNext is overridden, so both outcomes are handled here and the empty
            // onHandleSuccess does nothing. A true flag ends the order at once. A refusal without
            // obj shows the message and enables the return button again. Otherwise obj carries an
            // "appointMsg" array whose entries are shown one per line, and the user can still
            // choose to return the car.
            @Override
            public void onNext(Result<Object> value) {
                removeProgressDlg();
                if (value.isFlag()) {
                    endOrder();
                } else if (value.getObj() == null) {
                    end_appoint_btn.setClickable(true);
                    showToast(value.getMsg());
                } else {
                    // The refusal payload is read through its toString text. If parsing fails, the
                    // stack is printed and the list keeps only the entries read before the
                    // failure, so the dialog can open with little or no text.
                    String json = value.getObj().toString();
                    List<String> list = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray jsonArray = jsonObject.getJSONArray("appointMsg");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getString(i));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every message gets its own trailing newline: ["a","b"] becomes "a\nb\n".
                    StringBuffer buffer = new StringBuffer();
                    for (String s : list) {
                        buffer.append(s + "\n");
                    }
                    showPositionDialog(buffer.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                end_appoint_btn.setClickable(true);
            }
        });
    }

    /**
     * Only RESULT_OK results act. A cancelled photo or store screen changes nothing, and the
     * control that started it keeps whatever clickable state it had.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK)
        {
            if(requestCode==23)
            {
                // what_use was set to 1 before the upload screen opened, so this fix leads to
                // unLockCar.
                getPermission();
            }
            else if(requestCode==24)
            {
                // After return photos the order is ended directly with the stored lat and lon,
                // without a new fix or another checkPosition.
                showProgressDlg();
                endOrder();
            }
            else if(requestCode==CHANGE_RETURN_STORE)
            {
                // The picked store name updates both the detail row and the change-store row.
                String g_store_name=data.getStringExtra("store_name");
                g_lo_tv.setText(g_store_name);
                change_g_lo_tv.setText(g_store_name);
            }
        }
    }

    /**
     * Failure paths that know only that an action failed re-enable all three controls, not just
     * the one that was tapped.
     */
    private void setButtonClickable()
    {
        end_appoint_btn.setClickable(true);
        unlock_car_re.setClickable(true);
        lock_car_re.setClickable(true);
    }

    /**
     * Shows the server's position messages in a custom layout with two choices.
     */
    private void showPositionDialog(String title)
    {
        // Not cancelable, so the user has to pick one of the two buttons. The confirm button ends
        // the order despite the position message; the cancel button enables the return again.
        AlertDialog dialog=new AlertDialog.Builder(this).setCancelable(false).create();
        dialog.setInverseBackgroundForced(true);
        dialog.show();
        // The custom layout goes onto the dialog window after show, and the no-argument
        // ColorDrawable has color 0, so the window background is transparent.
        dialog.getWindow().setContentView(R.layout.position_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        TextView content_tv=(TextView)dialog.getWindow().findViewById(R.id.content_tv);
        TextView dialog_prompt_false=(TextView)dialog.getWindow().findViewById(R.id.dialog_prompt_false);
        TextView dialog_prompt_true=(TextView)dialog.getWindow().findViewById(R.id.dialog_prompt_true);
        content_tv.setText(title);
        dialog_prompt_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                end_appoint_btn.setClickable(true);
            }
        });
        dialog_prompt_true.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                endOrder();
            }
        });
    }

    /**
     * Sends the order and car id with a progress dialog and a toast on success. Errors are left
     * entirely to BaseObserver.
     */
    private void doCarBlow(String order_no,String source_id)
    {
        showProgressDlg();
        Observable<Result<Object>> ob=service.doCarBlow(order_no,source_id);
        ob.compose(this.compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this)
        {
            @Override
            protected void onHandleSuccess(Object o)
            {
                removeProgressDlg();
                showToast("寻车成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the client from the latest LoPoi call, if a location action was ever started.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
