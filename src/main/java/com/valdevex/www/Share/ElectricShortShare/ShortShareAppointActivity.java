/*
 * Shows the cars available at a pickup store and lets a logged-in user book one. onCreate reads
 * the pickup and return store names and ids from the launching intent. loadData then fetches the
 * store's cars and fills a car pager, a rule pager and a dot indicator, kept in step by page
 * index. Booking vets the user for the chosen car; only on result code "100" does it place the
 * order with the deductible choice and open BeginUseCarActivity with the order details. The
 * selected page index, car_id and is_check are the state that booking reads.
 */
package com.valdevex.www.Share.ElectricShortShare;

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
import com.valdevex.www.Share.Adapter.RuleAdapter;
import com.valdevex.www.Share.Adapter.ShareCarAdapter;
import com.valdevex.www.Share.Bean.ShareCarBean;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.Bean.StoreDetailBean;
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

public class ShortShareAppointActivity extends BaseActivity {
    /**
     * Cars returned for the pickup store. Page positions in car_vp, rule_vp and the indicator all
     * index into this list.
     */
    private List<ShareCarBean> list;
    /**
     * Id of the car on screen. It is set from the first car after loading and on every page
     * change, and sent to both the user check and the booking. It stays null if the store returns
     * no cars.
     */
    private String car_id;
    private ShareCarAdapter adapter;
    private ViewGroup.LayoutParams params;
    //租借网点
    private String fetch_store_name;
    //归还网点
    private String g_store_name;
    private String fetch_store_id;
    private String g_store_id;
    private ShareService service;
    private String order_time;
    /**
     * Filled only by a successful booking; cancel_appoint sends it to the server.
     */
    private String order_no;
    /**
     * Appointment time limit returned by the booking, forwarded to BeginUseCarActivity as
     * limit_time.
     */
    private int limit_time;
    private Xcircleindicator mXcircleindicator;
    private RuleAdapter ruleAdapter;
    /**
     * One rule list per car, in the same order as list, backing the rule pager.
     */
    private List<List<String>> ll;
    @BindView(R.id.car_vp)
    ViewPager car_vp;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.rule_vp)
    DynamicHeightViewPager rule_vp;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    /**
     * Whether the no-deductible option is selected. It starts true to match the green check drawn
     * by setGreen, and both deduction_re and check_iv flip it.
     */
    private boolean is_check=true;
    /**
     * Server form of is_check: 1 when selected, 0 when not. It is recomputed just before each
     * booking call.
     */
    private int no_deductible = 1;
    /**
     * Page index of the car on screen. It starts at 0 and changes only in onPageSelected, so
     * without a swipe the first car is booked.
     */
    private int choose_index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharecardetail);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("预约详情", null);
        service=RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        g_store_name = getIntent().getStringExtra("g_store_name");
        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        g_store_id = getIntent().getStringExtra("g_store_id");
        // Styling runs before initViews and loadData, so the check icon already shows the selected
        // state.
        setGreen();
        initViews();
        loadData();
    }

    private void initViews() {
        // The row and the icon share one toggle: tapping either flips is_check and swaps the icon,
        // so the two listeners must stay identical.
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.green_check);
                }
            }
        });
        appoint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = SharedData.getInstance().isLogin();
                // Booking sends the stored user id, so a logged-out user is sent to LoginActivity
                // with LOGIN_REQUEST instead.
                if (isLogin) {
                    appointCar();
                 } else {
                    startActivityForResult(new Intent(ShortShareAppointActivity.this, LoginActivity.class), LOGIN_REQUEST);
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
                    check_iv.setBackgroundResource(R.mipmap.green_check);
                }
            }
        });
    }

    private void loadData() {
        // A fresh list on each load, so rule pages are not appended to an earlier result.
        ll = new ArrayList<>();
        g_lo_tv.setText(g_store_name);
        lease_lo_tv.setText(fetch_store_name);
        // Cars are fetched for the pickup store only; the return store id is not part of this
        // request.
        Observable<Result<StoreDetailBean>> observable = service.getCarByStoreId(fetch_store_id);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<StoreDetailBean>(this) {
            @Override
            protected void onHandleSuccess(final StoreDetailBean shareCarBeen) {
                // The rule pager is built only when there is at least one car.
                if (shareCarBeen.getList().size() > 0) {
                    for (int i = 0; i < shareCarBeen.getList().size(); i++) {
                        ll.add(shareCarBeen.getList().get(i).getNewSettingList());
                    }
                    ruleAdapter = new RuleAdapter(ShortShareAppointActivity.this, ll);
                    HashMap<Integer, View> mChildrenViews = new HashMap<>();
                    // The adapter's map of child views is handed to the pager before the adapter
                    // is set, and resetHeight(0) is then applied for the first page.
                    mChildrenViews = ruleAdapter.getmChildrenViews();
                    rule_vp.setmChildrenViews(mChildrenViews);
                    rule_vp.setAdapter(ruleAdapter);
                    rule_vp.resetHeight(0);

                }
                list = shareCarBeen.getList();

                mXcircleindicator = new Xcircleindicator(ShortShareAppointActivity.this);
                //初始化点 view
                mXcircleindicator.setPageTotalCount(list.size());
                mXcircleindicator.setFillColor(R.color.lightGray3);
                mXcircleindicator.setStrokeColor(R.color.lightGray2);
                mXcircleindicator.setCircleInterval(10);
                mXcircleindicator.setRadius(10);
                indicator_lin.addView(mXcircleindicator, 0);
                mXcircleindicator.setCurrentPage(0);
                if (list.isEmpty()) {
                    return;
                }
                // The first car is the default choice until the user swipes.
                car_id = list.get(0).getId();
                deduction_tv.setText("￥"+shareCarBeen.getList().get(0).getNo_deductible());
                license_num_tv.setText(list.get(0).getLicense_plate_number());
                adapter = new ShareCarAdapter(ShortShareAppointActivity.this,list);
                 // Dump energy must be an integer string. Any other value makes parseInt throw,
                 // which stops the rest of this setup.
                 int power = Integer.parseInt(shareCarBeen.getList().get(0).getDump_energy());
                // A fuel type containing the character for electric shows the battery view. Any
                // other type shows the remaining fuel percentage instead.
                if (shareCarBeen.getList().get(0).getFuel_type().contains("电")) {
                    battery_iv.setVisibility(View.VISIBLE);
                    oil_tv.setVisibility(View.GONE);
                    // Battery icon bands are below 36 low, 36 to 70 middle, and 71 and up high.
                    // For example, 50 fails the first test and passes the second, giving the
                    // middle icon.
                    if (power < 36) {
                        battery_iv.setBackgroundResource(R.mipmap.battery_low);
                    } else if (power < 71) {
                        battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                    } else {
                        battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                    }

                    endurance_tv.setText("续航" + shareCarBeen.getList().get(0).getLife_km() + "公里");
                } else {
                    battery_iv.setVisibility(View.GONE);
                    oil_tv.setVisibility(View.VISIBLE);
                    oil_tv.setText("油量剩余" + power + "%");
                }


                car_vp.setAdapter(adapter);
                car_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Each swipe keeps the selected car, indicator dot, rule page and
                        // deductible price on the same index, so list and the rule lists must have
                        // equal length and order.
                        license_num_tv.setText(list.get(position).getLicense_plate_number());
                        mXcircleindicator.setCurrentPage(position);
                        car_id= list.get(position).getId();
                        choose_index=position;
                        rule_vp.setCurrentItem(position);
                        deduction_tv.setText("￥"+shareCarBeen.getList().get(position).getNo_deductible());
                        int power = Integer.parseInt(shareCarBeen.getList().get(position).getDump_energy());
                        if (shareCarBeen.getList().get(position).getFuel_type().contains("电")) {
                            battery_iv.setVisibility(View.VISIBLE);
                            oil_tv.setVisibility(View.GONE);

                            if (power < 36) {
                                battery_iv.setBackgroundResource(R.mipmap.battery_low);
                            } else if (power < 71) {
                                battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                            } else {
                                battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                            }
                            endurance_tv.setText("续航" + shareCarBeen.getList().get(position).getLife_km() + "公里");

                        } else {
                            battery_iv.setVisibility(View.GONE);
                            oil_tv.setVisibility(View.VISIBLE);
                            oil_tv.setText("油量剩余" + power + "%");
                            // Cleared here so a previous electric car's range does not linger. The
                            // first-load branch has no such clear.
                            endurance_tv.setText("");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


            }


        });
    }

    private void appointCar() {
        // The button stays disabled until a response arrives, so repeat taps cannot start a second
        // check and booking.
        showProgressDlg();
        appoint_btn.setClickable(false);
        Observable<UserCodeResult<Object>> observer = service.doCheckUser(SharedData.getInstance().getString("user_id"),car_id);
        observer.compose(compose(bindToLifecycle())).subscribe(new UserCodeObserver<Object>(this) {
            // Left empty because onNext is overridden below and handles the raw result, including
            // non-success codes.
            @Override
            protected void onHandleSuccess(Object o) {

            }

            @Override
            public void onNext(final UserCodeResult<Object> value) {
                removeProgressDlg();
                // Only code "100" lets the booking proceed. Any other code shows the server's
                // message and re-enables the button.
                if ("100".equals(value.getCode())) {
                    if (is_check) {
                        no_deductible = 1;
                    } else {
                        no_deductible = 0;
                    }
                    // The booking sends the user, pickup store, return store, car and the 1/0
                    // deductible flag.
                    Observable<Result<ShareOrderNo>> resultObservable = service.appointCar(SharedData.getInstance().getString("user_id"),fetch_store_id,g_store_id,car_id,no_deductible);
                    resultObservable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareOrderNo>(ShortShareAppointActivity.this) {
                        @Override
                        protected void onHandleSuccess(ShareOrderNo o) {
                            order_no = o.getOrder_no();
                            order_time = o.getOrder_time();
                            limit_time = o.getAppoint_time();
                            // The order time is kept in shared storage as well as in the field, so
                            // it outlives this screen.
                            SharedData.getInstance().set("order_time", order_time);

                            removeProgressDlg();
                            appoint_btn.setClickable(true);
                            showToast("预约成功");
                            Intent intent = new Intent(ShortShareAppointActivity.this, BeginUseCarActivity.class);
                            intent.putExtra("fetch_store_name", fetch_store_name);
                            intent.putExtra("fetch_store_id", fetch_store_id);
                            intent.putExtra("g_store_name", g_store_name);
                            intent.putExtra("g_store_id", g_store_id);
                            intent.putExtra("g_lat",getIntent().getDoubleExtra("g_lat",0));
                            intent.putExtra("g_lng",getIntent().getDoubleExtra("g_lng",0));
                            // choose_index picks the car that was on screen.
                            intent.putExtra("bean", list.get(choose_index));
                            intent.putExtra("order_no", order_no);
                            intent.putExtra("limit_time", limit_time);
                            // Here the deductible choice travels as the boolean is_check, while
                            // the server received the integer form.
                            intent.putExtra("no_deductible",is_check);

                            // Request code 22 identifies the return from BeginUseCarActivity.
                            startActivityForResult(intent, 22);


                        }

                        @Override
                        protected void onHandleError(String msg) {
                            super.onHandleError(msg);
                            // Any booking failure re-enables the button so the user can retry.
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


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                appoint_btn.setClickable(true);
            }
        });
    }

    private void cancel_appoint() {
        // Cancels the booking identified by order_no, so it only has an order to cancel after a
        // successful appointCar.
        Observable<Result<Object>> observable = service.cancelAppointCar(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("取消预约成功");
                appoint_btn.setText("预约");
                // After cancelling, the button is relabelled and its listener is replaced with one
                // that books directly, without the login check that the initViews listener
                // performs.
                appoint_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appointCar();
                    }
                });
            }
        });
    }


    private void setGreen() {
        // Green text, the check icon and the button background mark this screen's theme.
        license_num_tv.setTextColor(this.getResources().getColor(R.color.green));
        deduction_tv.setTextColor(getResources().getColor(R.color.green));
        check_iv.setBackgroundResource(R.mipmap.green_check);
        appoint_btn.setBackgroundResource(R.drawable.rect_green);
    }

}
