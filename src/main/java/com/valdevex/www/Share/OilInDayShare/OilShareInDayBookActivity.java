/*
 * Runs booking and unlocking of a day-rental fuel car at one pickup store. On start it reads the
 * store ids and names from the launching intent, then loads that store's cars and rule list into a
 * swipeable car pager. The selected page sets car_id and rent_car_type, and a duration picker
 * supplies fee_type_id. The appoint button asks for coarse location after a confirm dialog, takes
 * a location fix, and books the car once a user check passes. After booking, the same button
 * becomes a photo-unlock step: a new fix opens UploadCarInfoActivity, and its OK result sends the
 * unlock request, with the shared flags is_appointed and is_photo choosing which step a fix feeds.
 */
package com.valdevex.www.Share.OilInDayShare;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.CustomViewPager;
import com.valdevex.www.CustomerView.XListView.Xcircleindicator;
import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.OilShareCarAdapter;
import com.valdevex.www.Share.Bean.OilLongBookBean;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.OilSelectRentDayTypeActivity;
import com.valdevex.www.Share.SelectShareGStoreActivity;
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
 * ButterKnife binds every annotated view in onCreate, right after setContentView, so no view field
 * may be used before that call has run.
 */
public class OilShareInDayBookActivity extends BaseActivity {
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.rules_tv)
    ExpandableTextView rules_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.change_lo_re)
    RelativeLayout change_lo_re;
    @BindView(R.id.change_g_lo_tv)
    TextView change_g_lo_tv;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.rules_title_tv)
    TextView rules_title_tv;
    @BindView(R.id.car_vp)
    CustomViewPager car_vp;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.rule_remark_tv)
    TextView rule_remark_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.lease_type_lin)
    LinearLayout lease_type_lin;
    /**
     * Retrofit-created ShareService from onCreate, used by every network call in this activity.
     */
    private ShareService service;
    /**
     * Pickup store from the intent; it picks which cars loadData fetches, is passed as store_id to
     * both pickers, and is sent as the pickup store when booking.
     */
    private String fetch_store_id;
    /**
     * Return store sent with the booking; it starts from the intent and is replaced by the
     * return-store picker's id result.
     */
    private String g_store_id;
    /**
     * Request code of the return-store picker.
     */
    public static final int CHANGE_RETURN_STORE = 0x21;
    /**
     * Whether the deductible waiver box is ticked; it starts true, is flipped by both the row and
     * the icon, and appointCar turns it into no_deductible, 1 for ticked and 0 for not.
     */
    private boolean is_check = true;
    private OilShareCarAdapter adapter;
    private List<OilLongBookBean.ListBean> list;
    /**
     * Sent with the booking request; it only reflects the checkbox after appointCar has copied
     * is_check into it.
     */
    private int no_deductible = 1;
    private Xcircleindicator mXcircleindicator;
    /**
     * An empty or null fee_type_id means no duration is chosen yet; handleLogin stops there, and a
     * page change clears it again. order_no stays null until a booking succeeds.
     */
    private String car_id,fee_type_tittle,no_deductible_cost,fee_cost_info
            ,fetch_store_name,fee_type_id,g_store_name,order_no,rent_car_type;
    private boolean isEndOrder = false;
    /**
     * Set only after a booking succeeds; from then on a location fix leads to the photo and unlock
     * step instead of booking.
     */
    private boolean is_appointed = false;
    private ViewGroup.LayoutParams params;
    /**
     * Last good fix, 0.0 until the first one arrives; both are sent as strings built by
     * concatenation, e.g. 31.2 becomes "31.2".
     */
    private double lat, lon;
    /**
     * Number of successful fixes in the current attempt; it goes back to 0 whenever an attempt
     * moves on to booking, photos or unlocking.
     */
    private int count = 0;
    /**
     * Current location client; LoPoi replaces it on each attempt and onDestroy releases it.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Becomes true once the photo screen returns OK; after that a location fix unlocks directly
     * instead of asking for photos again.
     */
    private boolean is_photo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_shareinday_book);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("用车详情", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // The extras must be read before initViews, which writes the store names into the labels,
        // and before loadData, which queries by fetch_store_id.
        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        g_store_id = getIntent().getStringExtra("g_store_id");
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        g_store_name = getIntent().getStringExtra("g_store_name");
        initViews();
        loadData();
    }

    private void initViews() {
        g_lo_tv.setText(g_store_name);
        lease_lo_tv.setText(fetch_store_name);
        change_g_lo_tv.setText(g_store_name);
        // The row and the icon run the same toggle, so a tap on either flips is_check and swaps
        // the icon; a successful booking makes both unclickable, which freezes the choice.
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

        check_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

        // Before booking, the picker opens with the "begin" source and a null order_no; a
        // successful booking rebinds this row with "oilinday" and the real order number.
        change_lo_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OilShareInDayBookActivity.this, SelectShareGStoreActivity.class);
                intent.putExtra("select_store_return_from", "begin");
                intent.putExtra("order_no", order_no);
                intent.putExtra("store_id", fetch_store_id);
                // CHANGE_RETURN_STORE: the picker's id and store_name results update the return
                // store and its labels.
                startActivityForResult(intent, CHANGE_RETURN_STORE);
            }
        });
        // Request 55 brings back the fee fields that onActivityResult reads; rent_car_type tells
        // the picker the current car's setting type, so it must match the selected page.
        lease_type_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OilShareInDayBookActivity.this, OilSelectRentDayTypeActivity.class);
                intent.putExtra("store_id", fetch_store_id);
                intent.putExtra("rent_car_type", rent_car_type);
                startActivityForResult(intent, 55);
            }
        });
    }

    /**
     * Overrides the BaseActivity hook; only when a duration has been chosen does it show the
     * confirm dialog, whose OK starts the location path through getPermission.
     */
    @Override
    public void handleLogin() {
        // TextUtils.isEmpty covers both the null before any pick and the empty string that a page
        // change sets.
        if (TextUtils.isEmpty(fee_type_id)) {
            showToast("请先选择租车时长");
        } else {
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
            },true);
        }
    }

    /**
     * Fetches the pickup store's cars; when the list is empty nothing is filled in and the appoint
     * button gets no click listener from here.
     */
    private void loadData() {
        Observable<Result<OilLongBookBean>> observable = service.getOilCarLongRentByStoreId(fetch_store_id);
        observable.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<OilLongBookBean>(this) {
                    @Override
                    protected void onHandleSuccess(OilLongBookBean oilLongBookBean) {
                        if (oilLongBookBean.getList().size() > 0) {
                            //规则说明
                            for (int i = 0; i < oilLongBookBean.getSettingList().size(); i++) {
                                TextView appointTime_tv = new TextView(OilShareInDayBookActivity.this);
                                // Integer addition runs before the string joins, so index 0 gives
                                // "1." followed by the setting text, then "2." for index 1, and so
                                // on.
                                appointTime_tv.setText(i + 1 + "." + oilLongBookBean.getSettingList().get(i));
                                appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                                appointTime_tv.setTextSize(15);
                                params = new ViewGroup.
                                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                appointTime_tv.setLayoutParams(params);
                                appointTime_tv.setPadding(0, 10, 0, 0);
                                // Inserting at index i keeps the rules in list order, ahead of any
                                // children already in the layout.
                                rules_lin.addView(appointTime_tv, i);
                            }
                            list = oilLongBookBean.getList();
                            //车辆
                            mXcircleindicator = new Xcircleindicator(OilShareInDayBookActivity.this);
                            // One indicator dot per car, so the dot count always matches the
                            // pager's pages.
                            mXcircleindicator.setPageTotalCount(list.size());
                            mXcircleindicator.setFillColor(R.color.lightGray3);
                            mXcircleindicator.setStrokeColor(R.color.lightGray2);
                            mXcircleindicator.setCircleInterval(10);
                            mXcircleindicator.setRadius(10);
                            indicator_lin.addView(mXcircleindicator);
                            mXcircleindicator.setCurrentPage(0);

                            // Before booking, the button goes through isToLogin; a successful
                            // booking replaces this listener with the photo-unlock one.
                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isToLogin();
                                }
                            });
                            oil_tv.setVisibility(View.VISIBLE);
                            oil_tv.setText("油量剩余" + oilLongBookBean.getList().get(0).getDump_energy() + "%");
                            // The first car is preselected here because the pager opens on page 0,
                            // and ViewPager does not call onPageSelected for that initial page.
                            car_id = list.get(0).getId();
                            rent_car_type = list.get(0).getShare_fee_more_setting_type();
                            license_num_tv.setText(list.get(0).getLicense_plate_number());
                            adapter = new OilShareCarAdapter(OilShareInDayBookActivity.this, list);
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
                                    rent_car_type = list.get(position).getShare_fee_more_setting_type();
                                    oil_tv.setVisibility(View.VISIBLE);
                                    oil_tv.setText("油量剩余" + list.get(position).getDump_energy() + "%");
                                    fee_type_tittle = "";
                                    fee_cost_info = "";
                                    no_deductible_cost = "";
                                    fee_type_id = "";
                                    rules_title_tv.setText("请选择租车时长");
                                    rules_tv.setText("");
                                    deduction_tv.setText("0.00");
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
     * Sends the unlock request for the booked order with the last fix and the selected car;
     * success leaves for the main activity, while either error path makes the button tappable
     * again for a retry.
     */
    private void unLockCar() {
        Observable<Result<Object>> ob = service.unLockOilShareInday
                (order_no, lat + "", lon + "", car_id, 0);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("开锁成功");
                        MyApplication.getInstance().gotoMainActivity();
                    }

                    @Override
                    protected void onHandleError(String message) {
                        super.onHandleError(message);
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
     * Two chained requests: a user check first, then the booking itself only when the check
     * returns code "100".
     */
    private void appointCar() {
        // Disabled for the whole exchange so a second tap cannot send a second booking. Each
        // failure exit below re-enables it, and on success the new click listener makes the view
        // clickable again, since Android's setOnClickListener does that.
        appoint_btn.setClickable(false);
        if (is_check) {
            no_deductible = 1;
        } else {
            no_deductible = 0;
        }
        Observable<UserCodeResult<Object>> observer =
                service.doOilLongCheckUser(SharedData.getInstance().getString("user_id"), fee_type_id, car_id, 0);
        observer.compose(compose(bindToLifecycle()))
                .subscribe(new UserCodeObserver<Object>(OilShareInDayBookActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {

                    }

                    @Override
                    public void onNext(UserCodeResult<Object> value) {
                        if ("100".equals(value.getCode())) {
                            Observable<Result<ShareOrderNo>> resultObservable = service.doOilLongAppoint(SharedData.getInstance().getString("user_id"),
                                    fetch_store_id, g_store_id, no_deductible, car_id, fee_type_id, lat + "", lon + "", 0);
                            resultObservable.compose(compose(bindToLifecycle())).
                                    subscribe(new BaseObserver<ShareOrderNo>(OilShareInDayBookActivity.this) {
                                        @Override
                                        protected void onHandleSuccess(ShareOrderNo o) {
                                            removeProgressDlg();
                                            // This order number is what unlock, find-car and the
                                            // return-store change all send from now on.
                                            order_no = o.getOrder_no();
                                            check_iv.setClickable(false);
                                            deduction_re.setClickable(false);
                                            is_appointed = true;
                                            // Paging is locked so car_id stays the booked car for
                                            // unlocking and finding the car.
                                            car_vp.setPagingEnabled(false);
                                            appoint_btn.setText("拍照开锁");
                                            // From here on a tap runs the location path again, but
                                            // with is_appointed true the fix leads to the photo
                                            // screen or the unlock.
                                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    appoint_btn.setClickable(false);
                                                    getPermission();
                                                }
                                            });
                                            // The find-car option appears only once an order
                                            // exists, since it needs order_no.
                                            find_car_tv.setVisibility(View.VISIBLE);
                                            find_car_tv.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    doCarBlow(order_no, car_id);
                                                }
                                            });
                                            // Rebound so the return-store picker now gets the
                                            // booking's order number and the "oilinday" source.
                                            change_lo_re.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(OilShareInDayBookActivity.this, SelectShareGStoreActivity.class);
                                                    intent.putExtra("select_store_return_from", "oilinday");
                                                    intent.putExtra("order_no", order_no);
                                                    intent.putExtra("store_id", fetch_store_id);
                                                    startActivityForResult(intent, CHANGE_RETURN_STORE);
                                                }
                                            });
                                        }

                                        @Override
                                        protected void onHandleError(String message) {
                                            super.onHandleError(message);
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
                                "009".equals(value.getCode()) || "011".equals(value.getCode())
                                || "012".equals(value.getCode())) {
                            // For these codes the server message is shown with an offer to open
                            // MyWalletActivity; the button is re-enabled whether or not the user
                            // goes there.
                            removeProgressDlg();
                            showAlertDlg(value.getMsg() + ",请前去充值", R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                    removeAlertDlg();

                                        startActivity(new Intent(OilShareInDayBookActivity.this, MyWalletActivity.class));
                                    }
                            }, R.string.cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeAlertDlg();
                        }
                    }, true);
                            appoint_btn.setClickable(true);
                        } else {
                            // Any other code ends the attempt with the server message as a toast.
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
     * Only RESULT_OK results are acted on, so a cancelled photo or picker screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 23 is the photo screen. is_photo is set first so that a failed unlock retried later
            // skips the photos, and the unlock uses the fix taken before the photos.
            if (requestCode == 23) {
                is_photo = true;
                showProgressDlg();
                unLockCar();
            } else if (requestCode == 55) {
                fee_cost_info = data.getStringExtra("fee_cost_info");
                fee_type_id = data.getStringExtra("fee_type_id");
                no_deductible_cost = data.getStringExtra("no_deductible_cost");
                fee_type_tittle = data.getStringExtra("fee_type_tittle");
                rules_title_tv.setText(fee_type_tittle);
                rule_remark_tv.setVisibility(View.GONE);
                rules_tv.setText(fee_cost_info);
                deduction_tv.setText(no_deductible_cost);
            } else if (requestCode == CHANGE_RETURN_STORE) {
                // The picked store is the one the booking sends as the return store. This local
                // shadows the field of the same name, which keeps the value from the intent.
                g_store_id = data.getStringExtra("id");
                String g_store_name = data.getStringExtra("store_name");
                g_lo_tv.setText(g_store_name);
                change_g_lo_tv.setText(g_store_name);
            }
        }
    }

    /**
     * Entry to the location path for both booking and unlocking. With permission it shows the
     * progress dialog and locates at once; otherwise, on Android 6 and later, it asks, and the
     * answer returns under request code 100.
     */
    public void getPermission() {
        PackageManager pkgManager = getPackageManager();
        // 定位权限
        boolean hasPermission =
                pkgManager.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, getPackageName()) == PackageManager.PERMISSION_GRANTED;
        // Below Android 6 there is no runtime request, so this branch is only taken on newer
        // systems lacking the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission) {
            PermissionGen.with(OilShareInDayBookActivity.this)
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
     * PermissionGen hands the result to the methods below that carry the matching request code
     * 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // delegate the permission handling to PermissionGen
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A grant continues exactly as the granted branch of getPermission does.
     */
    @PermissionSuccess(requestCode = 100)
    public void doSomething() {
        showProgressDlg();
        LoPoi();
    }

    /**
     * A denial ends the attempt. Both dialog buttons make the appoint button tappable again, and
     * OK also opens this app's system details page, where the permission can be granted.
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
        }, true);
    }

    /**
     * Starts one high-accuracy fix; the callback decides from is_appointed and is_photo whether
     * the fix books the car, opens the photo screen or unlocks.
     */
    private void LoPoi() {

        //声明定位回调监听器
        AMapLocationListener mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null location is ignored and nothing else happens.
                if (aMapLocation != null) {
                    // Only error code 0 counts as a fix; count changes only in this branch, so a
                    // failed try leaves it as it was.
                    if (aMapLocation.getErrorCode() == 0) {
                        lat = aMapLocation.getLatitude();
                        lon = aMapLocation.getLongitude();
                        int type = aMapLocation.getLocationType();
                        // E.g. a first fix from the network gives count 1, and since it is not
                        // GPS, LoPoi runs again. The next fix makes count 2 and is used whatever
                        // its type, then count returns to 0.
                        count++;
                        if (count == 1) {
                            // Only a GPS fix is accepted on the first try.
                            if (type == AMapLocation.LOCATION_TYPE_GPS) {
                                count = 0;
                                // Booked without photos opens the photo screen under request 23,
                                // booked with photos unlocks, and not booked runs the booking.
                                if (is_appointed) {
                                    if (!is_photo) {
                                        removeProgressDlg();
                                        appoint_btn.setClickable(true);
                                        Intent intent = new Intent(OilShareInDayBookActivity.this, UploadCarInfoActivity.class);
                                        intent.putExtra("order_no", order_no);
                                        intent.putExtra("car_id", car_id);
                                        intent.putExtra("type", 0);
                                        intent.putExtra("oil", "oil");
                                        startActivityForResult(intent, 23);
                                    } else {
                                        unLockCar();
                                    }
                                } else {
                                    appointCar();
                                }
                            } else {
                                // first fix is not GPS: locate once more
                                LoPoi();
                            }
                        } else if (count == 2) {
                            // The second fix is taken without checking its type, so an attempt
                            // never retries more than once.
                            count = 0;
                            if (is_appointed) {
                                if (!is_photo) {
                                    removeProgressDlg();
                                    appoint_btn.setClickable(true);
                                    Intent intent = new Intent(OilShareInDayBookActivity.this, UploadCarInfoActivity.class);
                                    intent.putExtra("order_no", order_no);
                                    intent.putExtra("car_id", car_id);
                                    intent.putExtra("type", 0);
                                    intent.putExtra("oil", "oil");
                                    startActivityForResult(intent, 23);
                                } else {
                                    unLockCar();
                                }
                            } else {
                                appointCar();
                            }
                        }
                    } else {
                        // A failed fix closes the dialog, frees the button and shows a toast, so
                        // the user can simply tap again.
                        removeProgressDlg();
                        appoint_btn.setClickable(true);
                        showToast("获取当前位置失败");
                        //显示错误信息，ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());

                    }
                }
            }
        };

        //初始化定位
        if (mLocationClient != null) {
            // Releasing the previous client before creating a new one keeps a retry from leaving
            // several clients running.
            mLocationClient.onDestroy();
        }
        // Built on the application context, not on the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        // Together with caching turned off below, each attempt asks for a current position instead
        // of a stored one.
        mLocationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置定位请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();

    }

    /**
     * Used by the permission-denied dialog to make the appoint button tappable again after the
     * attempt ends.
     */
    private void setButtonClickable() {
        appoint_btn.setClickable(true);
    }

    /**
     * Sends the find-car request for the booked order, passing car_id as source_id; only success
     * is handled here, so the error handling comes from BaseObserver.
     */
    private void doCarBlow(String order_no, String source_id) {
        showProgressDlg();
        Observable<Result<Object>> ob = service.doCarBlow(order_no, source_id);
        ob.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        showToast("寻车成功");
                    }
                });
    }

    /**
     * Releases the last location client that LoPoi created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
