/*
 * Shows a same-day share rental passed in by the caller, with a swipeable list of cars at the
 * pickup store, then takes the user through booking and unlocking one of them. Data comes in two
 * ways: the parcel in the launching intent, and a store query whose result fills the pager, the
 * numbered rule list and the fuel or battery readout, and keeps car_id in step with the page
 * shown. The action button starts one chain: the handleLogin confirmation, the location permission
 * check, a location fix in LoPoi, and then either appointCar (a user check followed by the booking
 * request) or, once booked, the photo screen and finally unLockCar. The shared flags is_appointed
 * and is_photo decide which step a new fix leads to. The button is made unclickable while a
 * request is under way and made clickable again on the failure paths.
 */
package com.valdevex.www.Share.ElectricInDayShare;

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
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.CustomViewPager;
import com.valdevex.www.CustomerView.XListView.Xcircleindicator;
import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.ShareCarAdapter;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.Share.Bean.ShareInDayNeedInfoBean;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.Bean.StoreDetailBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.Bean.UserCodeObserver;
import com.valdevex.www.UserCenter.Bean.UserCodeResult;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * All booking state lives in fields because each step finishes in an asynchronous callback, so
 * values set by one step (car_id, lat, lon, order_no) are read later by the next request.
 */
public class ShareInDayDetailActivity extends BaseActivity {

    /**
     * Tapping this row or the check icon flips is_check; the value is only read when appointCar
     * builds its requests.
     */
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    /**
     * Paging is turned off after a successful booking, so the car shown, and with it car_id, can
     * no longer change.
     */
    @BindView(R.id.car_vp)
    CustomViewPager car_vp;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    /**
     * The battery icon and oil_tv take turns: one is visible and the other gone, depending on the
     * selected car's fuel type.
     */
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.share_in_day_type_tv)
    TextView type_tv;
    @BindView(R.id.cost_info_tv)
    TextView cost_info_tv;
    /**
     * Made visible only after a booking succeeds; from then on it sends the car-finding request
     * for the booked order.
     */
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;


    /**
     * Retrofit service for every network call here; onCreate creates it before loadData runs.
     */
    private ShareService service;
    /**
     * Rental parameters read from the launching intent under the key "bean"; initViews and
     * loadData dereference it straight away, so the intent must carry it.
     */
    private ShareInDayNeedInfoBean bean;
    /**
     * Starts true and is flipped by both click listeners in initViews.
     */
    private boolean is_check = true;
    /**
     * Derived from is_check in appointCar, 1 when checked and 0 when not, and sent with both the
     * user check and the booking request.
     */
    private int no_deductible = 1;
    private ShareCarAdapter adapter;
    private Xcircleindicator mXcircleindicator;
    /**
     * Id of the car on the current pager page; set to the first car after loading and updated in
     * onPageSelected. It stays null if the store returns no cars.
     */
    private String car_id;
    /**
     * Cars returned for the pickup store; the adapter and the page listener share it.
     */
    private List<ShareCarBean> list;
    private ViewGroup.LayoutParams params;
    /**
     * Latitude and longitude of the last location fix, sent as strings with the booking and unlock
     * requests; both are 0.0 until the first fix.
     */
    private double lat;
    private double lon;
    /**
     * Order number from a successful booking; the photo screen extras, unLockCar and doCarBlow all
     * read it.
     */
    private String order_no;
    private boolean isEndOrder = false;
    /**
     * Set once booking succeeds; after that a location fix leads to the photo or unlock step
     * instead of booking again.
     */
    private boolean is_appointed = false;
    /**
     * Set when the photo screen returns RESULT_OK; after that a fix goes straight to unLockCar
     * without opening the photo screen again.
     */
    private boolean is_photo = false;
    /**
     * This counts location fixes within one LoPoi attempt. It is reset to 0 whenever an action is
     * taken or locating fails.
     */
    private int count = 0;
    /**
     * Kept in a field so a new LoPoi attempt and onDestroy can release the previous client.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Order matters: service and bean must be assigned before initViews and loadData, because both
     * read them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareindaydetail);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("用车详情", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        bean = getIntent().getParcelableExtra("bean");
        initViews();
        loadData();
    }

    private void initViews() {
        // The deduction amount from the bean is shown with a yuan sign in front of it.
        deduction_tv.setText("￥" + bean.getDeduction_info());
        type_tv.setText(bean.getDay_type());
        cost_info_tv.setText(bean.getCost_info());
        // This listener and the one on check_iv run the same toggle, so tapping either the row or
        // the icon flips is_check and swaps the icon to match.
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.green_check);
                }
            }
        });
        check_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.green_check);
                }
            }
        });
    }

    /**
     * Asks for confirmation before the permission and location steps; cancel only closes the
     * dialog and changes no state.
     */
    @Override
    public void handleLogin() {
        showAlertDlg("确定付费租车？", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAlertDlg();
                getPermission();
            }
        }, R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeAlertDlg();
            }
        }, true);
    }


    /**
     * The store names come straight from the bean, and the cars come from a store query for the
     * pickup store and rental type. If the query returns no cars, nothing more is set up:
     * appoint_btn gets no listener here and car_id stays null.
     */
    private void loadData() {
        g_lo_tv.setText(bean.getG_store_name());
        lease_lo_tv.setText(bean.getFetch_store_name());
        Observable<Result<StoreDetailBean>> observable = service.getLongCarByStoreId(bean.getFetch_store_id(), bean.getShare_in_day_type());
        observable.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<StoreDetailBean>(this) {
                    @Override
                    protected void onHandleSuccess(StoreDetailBean shareCarBeen) {
                        // The rule lines, the indicator and the button listener are built only
                        // when at least one car is returned.
                        if (shareCarBeen.getList().size() > 0) {
                            for (int i = 0; i < shareCarBeen.getSettingList().size(); i++) {
                                TextView appointTime_tv = new TextView(ShareInDayDetailActivity.this);
                                appointTime_tv.setText((i + 1) + "." + shareCarBeen.getSettingList().get(i));
                                appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                                appointTime_tv.setTextSize(15);
                                params = new ViewGroup.LayoutParams
                                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                appointTime_tv.setLayoutParams(params);
                                appointTime_tv.setPadding(0, 10, 0, 0);
                                // Adding at index i puts the rules in order (1., 2., ...) ahead of
                                // any children the layout already has, each line reading like
                                // "1.<rule text>".
                                rules_lin.addView(appointTime_tv, i);
                            }
                            list = shareCarBeen.getList();
                            mXcircleindicator = new Xcircleindicator(ShareInDayDetailActivity.this);
                            // One indicator dot per car, with the first dot selected to match the
                            // pager's starting page.
                            mXcircleindicator.setPageTotalCount(list.size());
                            mXcircleindicator.setFillColor(R.color.lightGray3);
                            mXcircleindicator.setStrokeColor(R.color.lightGray2);
                            mXcircleindicator.setCircleInterval(10);
                            mXcircleindicator.setRadius(10);
                            indicator_lin.addView(mXcircleindicator);
                            mXcircleindicator.setCurrentPage(0);
                            // The action button gets its first listener only here, after cars have
                            // loaded. Booking later replaces this listener.
                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    isToLogin();
                                }
                            });
                            // When the fuel type text contains the character tested here, the car
                            // is shown with a battery icon and range; otherwise the remaining fuel
                            // percentage is shown.
                            if (shareCarBeen.getList().get(0).getFuel_type().contains("电")) {
                                battery_iv.setVisibility(View.VISIBLE);
                                oil_tv.setVisibility(View.GONE);
                                // dump_energy is parsed as an integer percentage: 35 shows the low
                                // icon, 36 to 70 the middle one, and 71 or more the high one.
                                // Integer.parseInt throws NumberFormatException if the value is
                                // not a plain integer string.
                                if (Integer.parseInt(shareCarBeen.getList().get(0).getDump_energy()) < 36) {
                                    battery_iv.setBackgroundResource(R.mipmap.battery_low);
                                } else if (Integer.parseInt(shareCarBeen.getList().get(0).getDump_energy()) < 71) {
                                    battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                                } else {
                                    battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                                }
                                endurance_tv.setText("续航" + shareCarBeen.getList().get(0).getLife_km() + "公里");
                            } else {
                                battery_iv.setVisibility(View.GONE);
                                oil_tv.setVisibility(View.VISIBLE);
                                oil_tv.setText("油量剩余" + shareCarBeen.getList().get(0).getDump_energy() + "%");
                            }
                            // Before any swipe, the first car is the selected one, so a booking
                            // made without swiping uses list.get(0).
                            car_id = list.get(0).getId();
                            license_num_tv.setText(list.get(0).getLicense_plate_number());
                            adapter = new ShareCarAdapter(ShareInDayDetailActivity.this, list);
                            car_vp.setAdapter(adapter);
                            car_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    license_num_tv.setText(list.get(position).getLicense_plate_number());
                                    mXcircleindicator.setCurrentPage(position);
                                    car_id = list.get(position).getId();
                                    if (shareCarBeen.getList().get(position).getFuel_type().contains("电")) {
                                        battery_iv.setVisibility(View.VISIBLE);
                                        oil_tv.setVisibility(View.GONE);
                                        if (Integer.parseInt(shareCarBeen.getList().get(position).getDump_energy()) < 36) {
                                            battery_iv.setBackgroundResource(R.mipmap.battery_low);
                                        } else if (Integer.parseInt(shareCarBeen.getList().get(position).getDump_energy()) < 71) {
                                            battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                                        } else {
                                            battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                                        }
                                        endurance_tv.setText("续航" + shareCarBeen.getList().get(position).getLife_km() + "公里");
                                    } else {
                                        battery_iv.setVisibility(View.GONE);
                                        oil_tv.setVisibility(View.VISIBLE);
                                        oil_tv.setText("油量剩余" + shareCarBeen.getList().get(position).getDump_energy() + "%");
                                        // Clears the range so a value left from an electric car
                                        // shown earlier does not stay next to a fuel car's
                                        // reading.
                                        endurance_tv.setText("");
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Unlocks with the booked order, the selected car and the coordinates of the latest fix. On
     * success it goes back to the main screen. Both failure paths only make the button clickable
     * again and leave is_photo true, so the next tap locates again and then calls this method
     * directly, with no new photo.
     */
    private void unLockCar() {
        Observable<Result<Object>> ob = service.inDayUnLockCar(order_no, "" + lat, "" + lon, car_id, 0);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<Object>(ShareInDayDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("开锁成功");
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
    }

    /**
     * Books in two steps: a user check that sends the deductible choice, then the booking request
     * if the check returns code "100". The button is disabled first, and each path that does not
     * book makes it clickable again.
     */
    private void appointCar() {
        appoint_btn.setClickable(false);
        if (is_check)
            no_deductible = 1;
        else
            no_deductible = 0;
        Observable<UserCodeResult<Object>> observer = service.doLongCheckUser(SharedData.getInstance().getString("user_id"), bean.getShare_in_day_type(),
                no_deductible);

        observer.compose(compose(bindToLifecycle()))
                .subscribe(new UserCodeObserver<Object>(ShareInDayDetailActivity.this) {

                    // Left empty because onNext below is overridden and handles every response
                    // code itself.
                    @Override
                    protected void onHandleSuccess(Object o) {

                    }

                    @Override
                    public void onNext(UserCodeResult<Object> value) {
                        // Only code "100" goes on to booking, which sends the user id, both store
                        // ids, car_id, the deductible flag, the rental type and the latest
                        // coordinates.
                        if ("100".equals(value.getCode())) {
                            Observable<Result<ShareOrderNo>> resultObservable = service.inDayAppointCar(SharedData.getInstance().getString("user_id"),
                                    bean.getFetch_store_id(), bean.getG_store_id(), car_id, no_deductible, bean.getShare_in_day_type(),
                                    "" + lat, "" + lon, 0);
                            resultObservable.compose(compose(bindToLifecycle()))
                                    .subscribe(new BaseObserver<ShareOrderNo>(ShareInDayDetailActivity.this) {
                                        @Override
                                        protected void onHandleSuccess(ShareOrderNo o) {
                                            removeProgressDlg();
                                            // order_no is stored before the listeners that read it
                                            // are attached below.
                                            order_no = o.getOrder_no();
                                            showToast("租车成功");
                                            check_iv.setClickable(false);
                                            // Freezes the car selection and the deductible icon,
                                            // so car_id and the booked order stay matched.
                                            car_vp.setPagingEnabled(false);
                                            find_car_tv.setVisibility(View.VISIBLE);
                                            find_car_tv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    doCarBlow(order_no, car_id);
                                                }
                                            });
                                            is_appointed = true;
                                            appoint_btn.setText("拍照开锁");
                                            // Replaces the booking listener. Later taps skip the
                                            // login check and confirmation and go straight to
                                            // getPermission, and because is_appointed is now true,
                                            // the next fix leads to the photo or unlock branch.
                                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    appoint_btn.setClickable(false);
                                                    getPermission();
                                                }
                                            });
                                        }

                                        @Override
                                        protected void onHandleError(String msg) {
                                            super.onHandleError(msg);
                                            removeProgressDlg();
                                            appoint_btn.setClickable(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            appoint_btn.setClickable(true);
                                        }
                                    });
                        } else if ("007".equals(value.getCode()) || "008".equals(value.getCode()) ||
                                "009".equals(value.getCode()) || "011".equals(value.getCode()) || "012".equals(value.getCode())) {
                            removeProgressDlg();
                            showAlertDlg(value.getMsg() + ",请前去充值", R.string.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            removeAlertDlg();
                                            startActivity(new Intent(ShareInDayDetailActivity.this, MyWalletActivity.class));
                                        }
                                    }, R.string.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            removeAlertDlg();
                                        }
                                    }
                                    , true);
                            appoint_btn.setClickable(true);
                        } else {
                            removeProgressDlg();
                            showToast(value.getMsg());
                            appoint_btn.setClickable(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        appoint_btn.setClickable(true);
                    }
                });
    }

    /**
     * Request code 23 is the one LoPoi uses to open the photo screen. Only RESULT_OK marks the
     * photo as done and unlocks, reusing lat and lon from the fix that opened the screen. If the
     * screen is cancelled, is_photo stays false, and the next attempt opens the photo screen
     * again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 23) {
            is_photo = true;
            showProgressDlg();
            unLockCar();
        }
    }

    /**
     * On Android 6.0 (M) and above without coarse location, PermissionGen requests it under code
     * 100, and the answer arrives at doSomething or doFailSomething. Below M, or when the
     * permission is already granted, it shows the progress dialog and starts locating straight
     * away.
     */
    public void getPermission() {
        PackageManager pkgManager = getPackageManager();
        // Location permission is needed before renting or unlocking
        boolean hasPermission =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            PermissionGen.with(this)
                    .addRequestCode(100)
                    .permissions(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request();
        } else {
            showProgressDlg();
            LoPoi();
        }
    }

    /**
     * Forwards the result so PermissionGen can call the method annotated for request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Permission granted: continues on the same path getPermission takes when the permission was
     * already held.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showProgressDlg();
        LoPoi();
    }

    /**
     * Permission denied: both choices make the button clickable again; confirming also opens this
     * app's details page in system settings so location can be turned on there.
     */
    @PermissionFail(requestCode = 100)
    public void doFailSomething() {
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
                    public void onClick(View view) {
                        removeAlertDlg();
                        setButtonClickable();
                    }
                }
                , true);
    }

    /**
     * Starts one high-accuracy fix with a fresh client. The listener uses count and the fix type
     * to decide whether to act or retry, and it acts by booking, opening the photo screen or
     * unlocking, depending on is_appointed and is_photo.
     */
    private void LoPoi() {
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result and a failure (non-zero error code) both take the else branch.
                if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                    if (aMapLocation.getErrorCode() == 0) {
                        lat = aMapLocation.getLatitude();
                        lon = aMapLocation.getLongitude();
                        int type = aMapLocation.getLocationType();
                        // count tracks fixes within one attempt: a first GPS fix acts at
                        // once, any other first fix calls LoPoi again, and the second fix acts
                        // whatever its type. count goes back to 0 before acting, so the next
                        // attempt starts at 1 again.
                        count++;
                        // A non-GPS first fix triggers one more location attempt
                        if (count == 1) {
                            if (type == AMapLocation.LOCATION_TYPE_GPS) {
                                count = 0;
                                // Three outcomes: not booked yet calls appointCar; booked with no
                                // photo yet closes the dialog, makes the button clickable and
                                // opens the photo screen; booked with a photo already taken calls
                                // unLockCar.
                                if (is_appointed) {
                                    if (!is_photo) {
                                        removeProgressDlg();
                                        appoint_btn.setClickable(true);
                                        // The photo screen gets order_no, car_id and type 0 as
                                        // extras, and its result comes back to onActivityResult
                                        // under request code 23.
                                        Intent intent = new Intent(ShareInDayDetailActivity.this, UploadCarInfoActivity.class);
                                        intent.putExtra("order_no", order_no);
                                        intent.putExtra("car_id", car_id);
                                        intent.putExtra("type", 0);
                                        startActivityForResult(intent, 23);
                                    } else {
                                        unLockCar();
                                    }
                                } else {
                                    appointCar();
                                }
                            } else {
                                // Calling LoPoi again destroys the current client and starts a new
                                // one. count keeps its value of 1, so the next successful fix
                                // reaches the count == 2 branch.
                                LoPoi();
                            }
                        } else if (count == 2) {
                            // This branch repeats the GPS first-fix action exactly. Example: a
                            // network-based first fix makes count 1 and triggers a retry; the
                            // retry's fix makes count 2, and it books or unlocks just as an
                            // immediate GPS fix would have.
                            count = 0;
                            if (is_appointed) {
                                if (!is_photo) {
                                    removeProgressDlg();
                                    appoint_btn.setClickable(true);
                                    Intent intent = new Intent(ShareInDayDetailActivity.this, UploadCarInfoActivity.class);
                                    intent.putExtra("order_no", order_no);
                                    intent.putExtra("car_id", car_id);
                                    intent.putExtra("type", 0);
                                    startActivityForResult(intent, 23);
                                } else {
                                    unLockCar();
                                }
                            } else {
                                appointCar();
                            }
                        }
                    }
                } else {
                    // Resetting count means a failure during a retry makes the next attempt start
                    // again from the first-fix rule.
                    count = 0;
                    removeProgressDlg();
                    appoint_btn.setClickable(true);
                    showToast("获取当前位置失败");
                    Log.e("AmapError", "location Error, location is null");
                }
            }
        };
        // Destroys any earlier client so only one listener is active at a time; this also runs
        // when a retry is started from inside the listener.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode, one fix per start, the latest fix rather than the first, address
        // data, a 20000 ms (20 second) network timeout and no cached location, so each attempt
        // reports the current position.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setHttpTimeOut(20000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Used by both buttons of the permission-denied dialog to make the action button clickable
     * again.
     */
    private void setButtonClickable() {
        appoint_btn.setClickable(true);
    }

    /**
     * Sends the car-finding request for the booked order and car, the car id being passed as
     * source_id. Only the success handler here closes the progress dialog; errors go to the
     * BaseObserver defaults.
     */
    private void doCarBlow(String order_no, String source_id) {
        showProgressDlg();
        Observable<Result<Object>> ob = service.doCarBlow(order_no, source_id);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<Object>(ShareInDayDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("寻车成功");
                    }
                });
    }

    /**
     * Stops and releases the location client created by the latest LoPoi call, if one was ever
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
