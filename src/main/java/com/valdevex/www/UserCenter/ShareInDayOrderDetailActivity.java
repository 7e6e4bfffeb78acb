/*
 * Shows one in-day order fetched by order_no and lets the user act on it. loadData() fills the
 * views from the order and car beans; only for order state "1" does showControls() wire the horn
 * and pick the main button from image_flag and lock_state. Every car action except the horn goes
 * through getPermission(), which asks for coarse location if needed and then calls locate(). The
 * single fresh fix is kept in lat and lon and handed to the request that the tapped control chose.
 * Photo screens report back through onActivityResult (23 before use, 24 before a retried return).
 */
package com.valdevex.www.UserCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.Bean.OilInDayOrderDetail;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.Util.TimeFormat;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Detail screen of an in-day (long-rent) order, on the oil-car order's layout and with its
 * controls, through the in-day calls: the pick-up photos and the in-day unlock start the use;
 * while in use the car locks, unlocks and sounds its horn, and the return is sent with the
 * position, the return photos first when the server asks for them. Actions that need a position
 * fetch it first and what_use routes the fix (1 start, 2 return, 3 lock, 4 unlock).
 */
public class ShareInDayOrderDetailActivity extends BaseActivity {
    @BindView(R.id.car_iv)
    ImageView car_iv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.car_info_tv)
    TextView car_info_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    @BindView(R.id.share_in_day_type_tv)
    TextView type_tv;
    @BindView(R.id.cost_info_tv)
    TextView cost_info_tv;
    @BindView(R.id.add_cost_tv)
    TextView add_cost_tv;
    @BindView(R.id.total_cost_tv)
    TextView total_cost_tv;
    @BindView(R.id.add_time_tv)
    TextView add_time_tv;
    @BindView(R.id.end_appoint_btn)
    Button end_appoint_btn;
    @BindView(R.id.control_lin)
    LinearLayout control_lin;
    @BindView(R.id.lock_car_re)
    RelativeLayout lock_car_re;
    @BindView(R.id.unlock_car_re)
    RelativeLayout unlock_car_re;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.find_car_tv)
    TextView find_car_tv;
    @BindView(R.id.exception_tv)
    TextView exception_tv;
    @BindView(R.id.exception_lin)
    LinearLayout exception_lin;
    @BindView(R.id.appoint_date_tv)
    TextView appoint_date_tv;
    @BindView(R.id.appoint_time_tv)
    TextView appoint_time_tv;
    private UserCenterService service;
    private ShareService shareService;
    /**
     * order_no comes from the intent. car_id is filled only when the detail loads, so the photo,
     * unlock, return and horn calls depend on loadData() having succeeded.
     */
    private String order_no, car_id;
    /**
     * Set by the tapped control just before getPermission(), and read only when the position
     * arrives.
     */
    private int what_use;
    /**
     * The last position from locate(), sent as strings with every unlock, lock and return request.
     */
    private double lat, lon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilshareindayorderdetail);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("天天租订单详情", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        shareService = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        order_no = getIntent().getStringExtra("order_no");
        loadData();
    }

    private void loadData() {
        showProgressDlg();
        Observable<Result<OilInDayOrderDetail>> ob = service.getShareInDayOrderDetail(order_no);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<OilInDayOrderDetail>(this) {
            @Override
            protected void onHandleSuccess(OilInDayOrderDetail bean) {
                removeProgressDlg();
                // The detail carries two beans: the order (state, lock state, costs, times) and
                // the car (photo, model, energy).
                OilInDayOrderDetail.ShareCarMoreOrderBean order = bean.getShareCarMoreOrder();
                ShareCarBean car = bean.getShareInformation();
                car_id = order.getSource_id();
                // show_image is a path relative to the API base URL.
                Glide.with(ShareInDayOrderDetailActivity.this).load(RetrofitManager.getBaseUrl() + car.getShow_image()).into(car_iv);
                car_name_tv.setText(car.getSeries_code());
                car_info_tv.setText(car.getGearbox_type() + "|乘坐" + car.getNumber_seats() + "人");
                license_num_tv.setText(car.getLicense_plate_number());
                // Electric cars show the battery and the range, others the fuel left.
                if (car.getFuel_type().contains("电")) {
                    // Battery icon by charge: 0–35 low, 36–70 middle, 71 and above high, so 50
                    // gives middle.
                    int energy = Integer.parseInt(car.getDump_energy());
                    battery_iv.setBackgroundResource(energy < 36 ? R.mipmap.battery_low : energy < 71 ? R.mipmap.battery_middle : R.mipmap.batterr_high);
                    endurance_tv.setText("续航" + car.getLife_km() + "公里");
                } else {
                    battery_iv.setVisibility(View.GONE);
                    oil_tv.setVisibility(View.VISIBLE);
                    oil_tv.setText("油量剩余" + car.getDump_energy() + "%");
                }
                type_tv.setText(order.getDay_cost() + "天租");
                // order_time is read as epoch milliseconds, the unit that Date(long) takes.
                Date time = new Date(order.getOrder_time());
                appoint_date_tv.setText(TimeFormat.getDate(time));
                appoint_time_tv.setText(TimeFormat.getDay(time) + TimeFormat.gethour(time));
                // Prints two decimals with at least one integer digit, so 3.5 shows as 3.50 and 0
                // as 0.00.
                DecimalFormat df = new DecimalFormat("#0.00");
                cost_info_tv.setText("租金" + df.format(order.getSingle_cost()) + ",押金" + df.format(order.getDeposit_cost()) + ",不计免赔" + df.format(order.getNo_deductible()));
                deduction_tv.setText("￥" + df.format(order.getNo_deductible()));
                // The pick-up and return stores come from the top-level detail, not from the order
                // bean.
                lease_lo_tv.setText(bean.getStoreFetch());
                g_lo_tv.setText(bean.getStoreReturn());
                add_cost_tv.setText(order.getAdd_cost());
                total_cost_tv.setText(df.format(order.getTotal_cost()));
                // Appending "" turns the value into text, so a number is shown as it is and not
                // looked up as a resource id.
                add_time_tv.setText(order.getAdd_usetime() + "");
                addLines(rules_lin, bean.getSettingList());
                // Only state "1" gets controls; any other state leaves the screen read-only.
                if (order.getOrder_state().equals("1")) {
                    showControls(bean);
                }
                // The exception block stays hidden unless is_exception is "1".
                if (order.getIs_exception().equals("1")) {
                    exception_lin.setVisibility(View.VISIBLE);
                    exception_tv.setVisibility(View.VISIBLE);
                    addLines(exception_lin, bean.getException_remark());
                }
            }
        });
    }

    /**
     * The numbered lines above the views the layout already holds.
     */
    private void addLines(LinearLayout lin, List<String> lines) {
        // Inserting at i, not at 0, keeps the lines in list order; an empty list adds nothing.
        for (int i = 0; i < lines.size(); i++) {
            TextView line_tv = new TextView(this);
            line_tv.setText((i + 1) + "." + lines.get(i));
            line_tv.setTextColor(Color.parseColor("#5a5a5a"));
            line_tv.setTextSize(15);
            line_tv.setPadding(0, 10, 0, 0);
            lin.addView(line_tv, i);
        }
    }

    /**
     * The controls of an open order: the horn, and the button that takes the pick-up photos,
     * starts the use or, once in use, returns the car beside the lock and unlock controls.
     */
    private void showControls(OilInDayOrderDetail bean) {
        end_appoint_btn.setVisibility(View.VISIBLE);
        find_car_tv.setVisibility(View.VISIBLE);
        find_car_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCarBlow();
            }
        });
        // With image_flag "0" the button opens the pick-up photo screen (type 0, request 23); only
        // a RESULT_OK from it goes on to getPermission() and the start.
        if (bean.getImage_flag().equals("0")) {
            end_appoint_btn.setText("拍照用车");
            end_appoint_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    what_use = 1;
                    uploadPhotos(0, 23);
                }
            });
        } else if (bean.getShareCarMoreOrder().getLock_state().equals("0")) {
            // With the photos done and lock_state "0", the button goes straight to the location
            // step.
            end_appoint_btn.setText("开始用车");
            end_appoint_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // what_use 1, whether set here or before the photos, leads to unLockCar() once
                    // the fix arrives.
                    what_use = 1;
                    getPermission();
                }
            });
        } else {
            end_appoint_btn.setText("还车");
            // Lock and unlock are shown only in this in-use branch.
            control_lin.setVisibility(View.VISIBLE);
            end_appoint_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    what_use = 2;
                    // The control stays disabled until its request ends; endOrder, the control()
                    // callbacks or setButtonClickable turn it back on.
                    end_appoint_btn.setClickable(false);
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
        }
    }

    /**
     * The four photos of the car, before use (type 0) or for the return (type 1).
     */
    private void uploadPhotos(int type, int requestCode) {
        // The photo screen gets the order and the car to upload for; its result comes back in
        // onActivityResult under requestCode.
        Intent intent = new Intent(this, UploadCarInfoActivity.class);
        intent.putExtra("order_no", order_no);
        intent.putExtra("car_id", car_id);
        intent.putExtra("type", type);
        startActivityForResult(intent, requestCode);
    }

    private void getPermission() {
        // When permission is already granted, locate() runs at once. Otherwise PermissionGen asks,
        // and a grant reaches locate() through @PermissionSuccess(100) while a refusal reaches
        // onLocationRefused().
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            PermissionGen.with(this).addRequestCode(100).permissions(Manifest.permission.ACCESS_COARSE_LOCATION).request();
        } else {
            locate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result so that PermissionGen can call the method annotated for
        // request 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 100)
    public void locate() {
        // The dialog stays up through the location wait; the error path here closes it, as do the
        // handlers that the fix leads to.
        showProgressDlg();
        AMapLocationClient client = new AMapLocationClient(getApplicationContext());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Only one fix is wanted, so the client is destroyed on the first callback, before
                // the result is used.
                client.onDestroy();
                if (location == null || location.getErrorCode() != 0) {
                    removeProgressDlg();
                    showToast("获取当前位置失败");
                    // A failed fix re-enables the controls, since the tapped one was made
                    // unclickable before.
                    setButtonClickable();
                    return;
                }
                lat = location.getLatitude();
                lon = location.getLongitude();
                switch (what_use) {
                    case 1:
                        unLockCar();
                        break;
                    case 2:
                        endOrder();
                        break;
                    case 3:
                        control(true);
                        break;
                    case 4:
                        control(false);
                        break;
                }
            }
        });
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fresh fix with no cached position, so the request carries where the car is now.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        client.setLocationOption(option);
        client.startLocation();
    }

    @PermissionFail(requestCode = 100)
    public void onLocationRefused() {
        // A refusal ends the action, so the disabled control is enabled again.
        setButtonClickable();
        showToast("请开启定位权限");
    }

    /**
     * Starts the use at the pick-up store; the screen closes once the car is open.
     */
    private void unLockCar() {
        Observable<Result<Object>> ob = shareService.inDayUnLockCar(order_no, "" + lat, "" + lon, car_id, 0);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                showToast("开锁成功");
                // Closes the screen after the start; the detail is not reloaded.
                finish();
            }
        });
    }

    /**
     * Returns the car. A refusal whose obj carries image_flag "0" asks for the return photos,
     * after which (request 24) the return is sent again; another refusal only shows its message.
     */
    private void endOrder() {
        // Sends the position from locate(); after the return photos the same position is sent
        // again unchanged.
        Observable<Result<Object>> ob = shareService.endAppoint(SharedData.getInstance().getString("user_id"), order_no, car_id, "" + lat, "" + lon, 0);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            // Overriding onNext handles the whole Result here, so a refusal can be inspected. The
            // button and the dialog are reset before any branch runs.
            @Override
            public void onNext(Result<Object> value) {
                removeProgressDlg();
                end_appoint_btn.setClickable(true);
                if (value.isFlag()) {
                    onHandleSuccess(value.getObj());
                } else if (value.getObj() != null && "0".equals(((Map<?, ?>) value.getObj()).get("image_flag"))) {
                    // Reached when obj is a map whose image_flag is "0"; with "0" first in equals,
                    // a missing flag simply fails the test and the message is shown instead.
                    uploadPhotos(1, 24);
                } else {
                    showToast(value.getMsg());
                }
            }

            @Override
            protected void onHandleSuccess(Object o) {
                // After a return the screen closes without setting a result code.
                showToast("还车成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network error re-enables the button here, because onNext never ran.
                end_appoint_btn.setClickable(true);
            }
        });
    }

    /**
     * Locks or unlocks the car once the user confirms the key is out.
     */
    private void control(final boolean lock) {
        // The location dialog closes before the confirmation appears; nothing is sent unless the
        // user taps OK.
        removeProgressDlg();
        // The tapped control, which both callbacks below re-enable.
        final RelativeLayout control_re = lock ? lock_car_re : unlock_car_re;
        showAlertDlg(lock ? "提示:请您先将车钥匙拔出后锁车" : "提示:请您先将车钥匙拔出后解锁", R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg();
                showProgressDlg();
                // Lock and unlock go through the user-center service, while the in-day start and
                // return use shareService.
                Observable<Result<Object>> ob = lock ? service.LockCar(order_no, "" + lat, "" + lon, 0)
                        : service.unLockCar(order_no, "" + lat, "" + lon, 0);
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(ShareInDayOrderDetailActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        removeProgressDlg();
                        // Re-enabled only once the request ends, so one tap sends one request.
                        control_re.setClickable(true);
                        showToast(lock ? "锁车成功" : "开锁成功");
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        control_re.setClickable(true);
                    }
                });
            }
        }, 0, null, true);
    }

    private void doCarBlow() {
        showProgressDlg();
        // The horn needs no position, so it skips getPermission() and what_use.
        Observable<Result<Object>> ob = service.doCarBlow(order_no, car_id);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                removeProgressDlg();
                showToast("寻车成功");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on. After the pick-up photos (23) the location step for the start
        // follows with what_use still 1; after the return photos (24) the return is sent again
        // with the position already held.
        if (resultCode == RESULT_OK && requestCode == 23) {
            getPermission();
        } else if (resultCode == RESULT_OK && requestCode == 24) {
            showProgressDlg();
            endOrder();
        }
    }

    /**
     * Called on a failed fix or a refused permission; enabling all three also covers the one that
     * was disabled.
     */
    private void setButtonClickable() {
        end_appoint_btn.setClickable(true);
        lock_car_re.setClickable(true);
        unlock_car_re.setClickable(true);
    }
}
