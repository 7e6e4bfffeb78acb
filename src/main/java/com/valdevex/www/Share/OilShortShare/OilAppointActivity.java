/*
 * Shows the fuel cars available at a pick-up store and books one of them. onCreate reads the two
 * store names and ids from the launching intent and binds the views. loadData then fetches the
 * store's cars and fills a car pager and a rules pager whose pages share the same indexes. Swiping
 * the car pager updates car_id, choose_index, the plate, the fuel text and the deductible price
 * together, and the check mark toggles is_check. Booking makes two requests in order: a user
 * check, then the booking itself, sent only when the check replies with code "100". A successful
 * booking opens OilBeginUseCarActivity with the stores, the chosen car and the order details.
 */
package com.valdevex.www.Share.OilShortShare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.DynamicHeightViewPager;
import com.valdevex.www.CustomerView.XListView.Xcircleindicator;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.OilAppointShareCarAdapter;
import com.valdevex.www.Share.Adapter.RuleAdapter;
import com.valdevex.www.Share.Bean.OilBookBean;
import com.valdevex.www.Share.Bean.OilShareBean;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.UserCenter.Bean.UserCodeObserver;
import com.valdevex.www.UserCenter.Bean.UserCodeResult;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OilAppointActivity extends BaseActivity{
    @BindView(R.id.car_vp)
    ViewPager car_vp;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    /**
     * Starts as true and is flipped by a tap on either the row or the icon. At booking time it
     * becomes the 1 or 0 sent as no_deductible.
     */
    private boolean is_check = true;
    /**
     * Holds the store's cars in server order, and each index matches the same page in car_vp and
     * in rule_vp.
     */
    private List<OilShareBean> list;
    private OilAppointShareCarAdapter adapter;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    private String order_no;
    @BindView(R.id.rule_vp)
    DynamicHeightViewPager rule_vp;
    private ShareService service;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    private RuleAdapter ruleAdapter;
    /**
     * Holds one list of rule strings per car, in the same order as list, and feeds RuleAdapter.
     */
    private List<List<String>> ll;
    private String fetch_store_name;
    private String g_store_name;
    private String fetch_store_id;
    private String g_store_id;
    private int limit_time;
    /**
     * Holds the id of the car on the shown page. It stays null until loadData sees at least one
     * car, and it is sent with both the check and the booking.
     */
    private String car_id;
    private ViewGroup.LayoutParams params;
    private String order_time;
    /**
     * Rewritten from is_check right before each booking request, so its starting value is never
     * sent.
     */
    private int no_deductible = 1;
    /**
     * Stays 0 until a swipe, which matches the car that loadData sets first.
     */
    private int choose_index;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    /**
     * Created in loadData and kept here so onPageSelected can move the current page.
     */
    private Xcircleindicator mXcircleindicator;
    @BindView(R.id.oil_tv)
    TextView oil_tv;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharecardetail);
        // This must come after setContentView, because each @BindView id is looked up in the
        // content that was just set.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("燃油车预约详情",null);
        // The same Retrofit service is used by both loadData and appointCar.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        // The names and ids come only from the launching intent. fetch_store_id chooses which
        // store's cars load, and all four values are passed on after a booking.
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        g_store_name = getIntent().getStringExtra("g_store_name");
        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        g_store_id = getIntent().getStringExtra("g_store_id");
        // initViews only attaches listeners, so it can run before the car data arrives.
        initViews();
        loadData();
    }

    private void initViews() {
        // Both this listener and the icon's listener below flip is_check and swap the icon, so
        // tapping either one has the same effect.
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

        appoint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A booking is never tried without a login; the login screen is opened for a
                // result instead.
                boolean login = SharedData.getInstance().isLogin();
                if (login) {
                    appointCar();
                } else {
                    Intent intent1 = new Intent(OilAppointActivity.this, LoginActivity.class);
                    startActivityForResult(intent1, LOGIN_REQUEST);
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
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });
    }

    /**
     * Loads the cars of the pick-up store and fills both pagers. car_id, the deductible price and
     * the fuel text are set for page 0 before any swipe, when the store has a car.
     */
    private void loadData() {
        ll = new ArrayList<>();
        g_lo_tv.setText(g_store_name);
        lease_lo_tv.setText(fetch_store_name);
        Observable<Result<OilBookBean>> observer = service.getOilCarByStoreId(fetch_store_id);
        observer.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<OilBookBean>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onHandleSuccess(final OilBookBean oilBookBean) {
                        // Rule pages are built only when the store has cars, one settings list per
                        // car. For example, three cars give three rule pages.
                        if (oilBookBean.getList().size() > 0) {
                            for (int i = 0; i < oilBookBean.getList().size(); i++) {
                                ll.add(oilBookBean.getList().get(i).getNewSettingList());
                            }
                            ruleAdapter = new RuleAdapter(OilAppointActivity.this,ll);
                            // The adapter's child-view map is passed to the pager before
                            // setAdapter, and resetHeight is called with index 0, the first page.
                            HashMap<Integer, View> mChildrenViews = ruleAdapter.getmChildrenViews();
                            rule_vp.setmChildrenViews(mChildrenViews);
                            rule_vp.setAdapter(ruleAdapter);
                            rule_vp.resetHeight(0);
                        }
                        list = oilBookBean.getList();
                        // The indicator's page count is set from the number of cars, and it is
                        // inserted at the front of indicator_lin even when the list is empty.
                        mXcircleindicator = new Xcircleindicator(OilAppointActivity.this);
                        mXcircleindicator.setPageTotalCount(list.size());
                        mXcircleindicator.setFillColor(R.color.lightGray3);
                        mXcircleindicator.setStrokeColor( R.color.lightGray2);
                        mXcircleindicator.setCircleInterval(10);
                        mXcircleindicator.setRadius(10);
                        indicator_lin.addView(mXcircleindicator,0);
                        mXcircleindicator.setCurrentPage(0);
                        // With no cars, car_id stays null and the car pager gets no adapter.
                        if (list.isEmpty()) {
                            return;
                        }
                        // Page 0 is shown first without any call to onPageSelected, so its id,
                        // price, plate and fuel are set here by hand.
                        car_id = list.get(0).getId();
                        deduction_tv.setText("￥" + oilBookBean.getList().get(0).getNo_deductible());
                        license_num_tv.setText(list.get(0).getLicense_plate_number());

                        adapter = new OilAppointShareCarAdapter(OilAppointActivity.this, list);
                        String power = oilBookBean.getList().get(0).getDump_energy();
                        // Integer.parseInt needs the fuel value as a whole-number string. For
                        // example, "65" is shown as text ending in 65%.
                        int pow_int = Integer.parseInt(power);
                        battery_iv.setVisibility(View.GONE);
                        oil_tv.setVisibility(View.VISIBLE);
                        oil_tv.setText("油量剩余"+pow_int+"%");

                        car_vp.setAdapter(adapter);
                        // Selecting a page keeps every per-car value in step: the plate, the
                        // indicator, car_id, choose_index, the rules page at the same index, the
                        // price and the fuel.
                        car_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void onPageSelected(int position) {
                                license_num_tv.setText(list.get(position).getLicense_plate_number());
                                mXcircleindicator.setCurrentPage(position);
                                car_id = list.get(position).getId();
                                choose_index = position;
                                rule_vp.setCurrentItem(position);
                                String power = oilBookBean.getList().get(position).getDump_energy();
                                int pow_int = Integer.parseInt(power);
                                deduction_tv.setText("￥" + oilBookBean.getList().get(position).getNo_deductible());
                                battery_iv.setVisibility(View.GONE);
                                oil_tv.setVisibility(View.VISIBLE);
                                oil_tv.setText("油量剩余"+pow_int+"%");
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                });
    }

    private void appointCar() {
        // The button stays unclickable until one of the reply or error handlers below makes it
        // clickable again, so repeated taps cannot send overlapping bookings.
        showProgressDlg();
        appoint_btn.setClickable(false);
        // The check sends the saved user_id together with the car_id of the shown page.
        Observable<UserCodeResult<Object>> observer = service.doCheckUser(SharedData.getInstance().getString("user_id"),car_id);
        observer.compose(compose(bindToLifecycle()))
                .subscribe(new UserCodeObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        appoint_btn.setClickable(true);
                    }

                    @Override
                    public void onNext(UserCodeResult<Object> value) {
                        removeProgressDlg();
                        // Any code other than "100" shows the server's message and makes the
                        // button clickable again, without booking.
                        if ("100".equals(value.getCode())) {
                            // For example, a checked mark sends no_deductible 1 and an unchecked
                            // one sends 0.
                            if (is_check) {
                                no_deductible = 1;
                            } else {
                                no_deductible = 0;
                            }
                            Observable<Result<ShareOrderNo>> observer = service.appointCar(SharedData.getInstance().getString("user_id"),
                                    fetch_store_id, g_store_id, car_id,no_deductible);
                            observer.compose(compose(bindToLifecycle()))
                                    .subscribe(new BaseObserver<ShareOrderNo>(OilAppointActivity.this) {
                                        @Override
                                        protected void onHandleSuccess(ShareOrderNo o) {
                                            // The reply's order number, order time and appointment
                                            // time are passed to the next screen, and order_time
                                            // is also saved in SharedData.
                                            order_no = o.getOrder_no();
                                            order_time = o.getOrder_time();
                                            limit_time = o.getAppoint_time();
                                            SharedData.getInstance().set("order_time", order_time);
                                            removeProgressDlg();
                                            appoint_btn.setClickable(true);
                                            showToast("预约成功");
                                            Intent in = new Intent(OilAppointActivity.this, OilBeginUseCarActivity.class);
                                            in.putExtra("fetch_store_name", fetch_store_name);
                                            in.putExtra("fetch_store_id", fetch_store_id);
                                            in.putExtra("g_store_name", g_store_name);
                                            in.putExtra("g_store_id", g_store_id);
                                            // The g_store coordinates are copied from the
                                            // launching intent, and each becomes 0 when the extra
                                            // is absent.
                                            in.putExtra("g_lat", getIntent().getDoubleExtra("g_lat", 0));
                                            in.putExtra("g_lng", getIntent().getDoubleExtra("g_lng", 0));
                                            // Passes the car at choose_index, which is the car
                                            // whose id was booked, since both follow the selected
                                            // page.
                                            in.putExtra("bean", list.get(choose_index));
                                            in.putExtra("order_no", order_no);
                                            in.putExtra("limit_time", limit_time);
                                            // The next screen gets is_check as a boolean, while
                                            // the booking request received it as 1 or 0.
                                            in.putExtra("no_deductible",is_check);
                                            startActivityForResult(in, 22);
                                        }

                                        @Override
                                        protected void onHandleError(String msg) {
                                            // Both failure paths make the button clickable again,
                                            // and onHandleError also closes the progress dialog.
                                            super.onHandleError(msg);
                                            appoint_btn.setClickable(true);
                                            removeProgressDlg();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            appoint_btn.setClickable(true);
                                        }
                                    });
                        } else {
                            showToast(value.getMsg());
                            appoint_btn.setClickable(true);
                        }
                    }
                });
    }
}
