/*
 * Shows the cars at one pickup store in a pager and books a paid rental for the car on screen.
 * onCreate reads the store id and name from the launching intent. loadData then fetches the cars
 * and rule lines and seeds car_id and rent_car_type from the first car, and paging keeps both in
 * step. A rental duration is picked in LuxurySelectRentDayTypeActivity and comes back through
 * onActivityResult into fee_type_id and the fee texts. Booking runs through handleLogin and
 * appointCar: a user check call first, then the order call only on code 100, with appoint_btn
 * unclickable while they run.
 */
package com.valdevex.www.Share.LuxuryShare;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.XListView.Xcircleindicator;
import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.LuxuryCarAdapter;
import com.valdevex.www.Share.Bean.LuxuryCarListBean;
import com.valdevex.www.Share.Bean.ShareOrderNo;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.UserCenter.Bean.UserCodeObserver;
import com.valdevex.www.UserCenter.Bean.UserCodeResult;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class BookLuxuryActivity extends BaseActivity {

    @BindView(R.id.car_vp)
    ViewPager car_vp;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.rules_lin)
    LinearLayout rules_lin;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.lease_type_lin)
    LinearLayout lease_type_lin;
    @BindView(R.id.rules_title_tv)
    TextView rules_title_tv;
    @BindView(R.id.rules_tv)
    ExpandableTextView rules_tv;
    @BindView(R.id.rule_remark_tv)
    TextView rule_remark_tv;
    /**
     * Built in onCreate before loadData or appointCar use it, and shared by both.
     */
    private ShareService service;
    /**
     * Cars from loadData. The adapter, onPageSelected and the car fields all index into it, and it
     * stays null when the response holds no cars.
     */
    private List<LuxuryCarListBean.ListBean> list;
    private double lon;
    private double lat;
    /**
     * Id of the car shown in the pager, sent with the order. It is set to the first car on load
     * and updated on each page change.
     */
    private String car_id;
    private LuxuryCarAdapter adapter;
    /**
     * Starts checked, so unless the user taps it off, the order goes out with no_deductible 1.
     */
    private boolean is_check = true;
    /**
     * Filled from the order response at the same moment is_appointed turns true.
     */
    private String order_no;
    /**
     * Recomputed from is_check at the start of each appointCar: checked gives 1, unchecked gives
     * 0.
     */
    private int no_deductible = 1;
    private boolean isEndOrder = false;
    private boolean is_appointed = false;
    private boolean is_photo = false;
    private Xcircleindicator mXcircleindicator;
    private ViewGroup.LayoutParams params;
    /**
     * Store from the launching intent. It is used for the car list, passed to the duration screen
     * and sent with the order.
     */
    private String fetch_store_id;
    private String fetch_store_name;
    private String fee_cost_info;
    /**
     * Null until a duration comes back through onActivityResult, and again when the pager moves to
     * a car of another type; handleLogin books only with one.
     */
    private String fee_type_id;
    private String fee_type_tittle;
    private String no_deductible_cost;
    private String g_store_name;
    private String g_store_id;
    /**
     * Fee setting type of the car on screen. It is passed to the duration screen so that screen
     * lists settings for this type, and it is compared on page change to decide whether the chosen
     * duration still applies.
     */
    private String rent_car_type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luxury_book);
        // Binding must happen before initViews and loadData, since both touch the bound views.
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("用车详情", null);
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);

        // Both extras are read before initViews shows the name and before loadData queries by the
        // id.
        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        initViews();
        loadData();

    }

    private void initViews() {
        // The store name fills both location text views.
        g_lo_tv.setText(fetch_store_name);
        lease_lo_tv.setText(fetch_store_name);
//享享计免赔勾选及反勾选
        deduction_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips is_check and swaps the icon to match; the flag is only read later, when
                // appointCar sends the order.
                if (is_check) {
                    is_check = false;
                    check_iv.setBackgroundResource(R.mipmap.uncheck);
                } else {
                    is_check = true;
                    check_iv.setBackgroundResource(R.mipmap.check);
                }
            }
        });

        // The icon toggles the same way, so a tap on either the row or the icon changes the
        // choice.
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

        lease_type_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The duration screen lists fee settings for this store and for the current car's
                // type.
                Intent intent = new Intent(BookLuxuryActivity.this, LuxurySelectRentDayTypeActivity.class);
                intent.putExtra("store_id", fetch_store_id);
                intent.putExtra("rent_car_type", rent_car_type);
                // Request code 55 is the code onActivityResult matches to take the chosen duration
                // back.
                startActivityForResult(intent, 55);
            }
        });

    }

    /**
     * Confirmation before booking, once a rental duration is chosen. Both buttons dismiss the
     * dialog first, and only OK goes on to appointCar.
     */
    @Override
    public void handleLogin() {
        // Both null and empty stop here with a prompt, so no request goes out without a duration.
        if (TextUtils.isEmpty(fee_type_id)) {
            showToast("请先选择租车时长");
        } else {
     showAlertDlg("确定付费租车？", R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAlertDlg();
                        appointCar();
                    }
                }, R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAlertDlg();
                    }
                }, true
        );
        }
    }

    //获取豪华车相关信息
    private void loadData() {
        // Called once from onCreate. The rule lines, the indicator and the pager are all built in
        // the success callback.
        Observable<Result<LuxuryCarListBean>> observable = service.getLuxuryCarList(fetch_store_id);
        observable.compose(compose(bindToLifecycle()))
                .subscribe(new BaseObserver<LuxuryCarListBean>(this) {
                    @Override
                    protected void onHandleSuccess(LuxuryCarListBean luxuryCarListBean) {
                        // With no cars nothing below runs: no rules, no indicator, no adapter, and
                        // appoint_btn gets no click listener, so booking cannot start.
                        if (luxuryCarListBean.getList().size() > 0) {
                            for (int i = 0; i < luxuryCarListBean.getSettingList().size(); i++) {  //用车规则赋值
                                TextView appointTime_tv = new TextView(BookLuxuryActivity.this);
                                // Rules are numbered from 1, so the first setting shows as "1."
                                // followed by its text.
                                appointTime_tv.setText((i + 1) + "." + luxuryCarListBean.getSettingList().get(i));
                                appointTime_tv.setTextColor(Color.parseColor("#5a5a5a"));
                                appointTime_tv.setTextSize(15);
                                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                appointTime_tv.setLayoutParams(params);
                                // The 10 px top padding spaces the lines; the text size of 15 is
                                // in sp.
                                appointTime_tv.setPadding(0, 10, 0, 0);
                                // Inserting at index i keeps the rules in order, ahead of any
                                // children rules_lin already holds.
                                rules_lin.addView(appointTime_tv, i);
                            }
                            list = luxuryCarListBean.getList();
                            // One indicator dot per car, created in code and added to
                            // indicator_lin.
                            mXcircleindicator = new Xcircleindicator(BookLuxuryActivity.this);
                            mXcircleindicator.setPageTotalCount(list.size());
                            mXcircleindicator.setFillColor(R.color.lightGray3);
                            mXcircleindicator.setStrokeColor(R.color.lightGray2);
                            mXcircleindicator.setCircleInterval(10);
                            mXcircleindicator.setRadius(10);
                            indicator_lin.addView(mXcircleindicator);

                            // Page 0 matches the page the pager starts on.
                            mXcircleindicator.setCurrentPage(0);
                            appoint_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isToLogin();
                                }
                            });
                            // onPageSelected does not fire for the first page shown, so car_id,
                            // rent_car_type and the plate are seeded from the first car here.
                            car_id = list.get(0).getId();
                            rent_car_type = list.get(0).getShare_fee_long_setting_type();
                            license_num_tv.setText(list.get(0).getLicense_plate_number());
                            adapter = new LuxuryCarAdapter(BookLuxuryActivity.this, list);
                            car_vp.setAdapter(adapter);
                            car_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Plate, indicator and car_id follow the newly selected car.
                                    license_num_tv.setText(list.get(position).getLicense_plate_number());
                                    mXcircleindicator.setCurrentPage(position);
                                    car_id = list.get(position).getId();
                                    // A duration belongs to a car type: a car of another type
                                    // needs its own, so the choice is dropped.
                                    if (!TextUtils.equals(rent_car_type, list.get(position).getShare_fee_long_setting_type())) {
                                        fee_type_id = null;
                                        // Title, remark and fee texts go back to their unselected
                                        // state, undoing what onActivityResult filled in.
                                        rules_title_tv.setText("租车时长");
                                        rule_remark_tv.setVisibility(View.VISIBLE);
                                        rules_tv.setText("");
                                        deduction_tv.setText("");
                                    }
                                    // This must run after the comparison above, or the two types
                                    // would always be equal. For example, paging from a type A car
                                    // to another A keeps fee_type_id, while paging from A to B
                                    // clears it.
                                    rent_car_type = list.get(position).getShare_fee_long_setting_type();
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                });
    }

    //享享计预约
    private void appointCar() {
        // Disabled at once so repeated taps cannot send a second check. Every failure path below
        // re-enables it; on success it stays disabled.
        appoint_btn.setClickable(false);
        if (is_check == true) {
            no_deductible = 1;
        } else {
            no_deductible = 0;
        }
        // The check call takes the user, the chosen duration and the deductible flag, with its
        // last argument fixed at 0. Its reply code alone decides the next step.
        Observable<UserCodeResult<Object>> observer = service.doLuxuryCheckUser(SharedData.getInstance().getString("user_id"), fee_type_id,
                no_deductible, 0);
        observer.compose(compose(bindToLifecycle()))
                .subscribe(new UserCodeObserver<Object>(BookLuxuryActivity.this) {
                    @Override
                    protected void onHandleSuccess(Object o) {

                    }

                    @Override
                    public void onNext(UserCodeResult<Object> value) {
                        // Only code 100 goes on to place the order, with the same user, duration
                        // and deductible values plus the store and the car on screen.
                        if ("100".equals(value.getCode())) {
                            Observable<Result<ShareOrderNo>> resultObservable = service.doLuxuryLongAppointV2(SharedData.getInstance().getString("user_id"), fetch_store_id,
                                    car_id, fee_type_id, no_deductible);
                            resultObservable.compose(compose(bindToLifecycle()))
                                    .subscribe(new BaseObserver<ShareOrderNo>(BookLuxuryActivity.this) {
                                        @Override
                                        protected void onHandleSuccess(ShareOrderNo o) {
                                            removeProgressDlg();
                                            // order_no and is_appointed record the booking, and
                                            // check_iv and rules_lin stop taking clicks.
                                            order_no = o.getOrder_no();
                                            check_iv.setClickable(false);
                                            rules_lin.setClickable(false);
                                            is_appointed = true;
                                            showToast("下单成功,请到共享天天租订单查看");
                                            // The flow ends by going to the main activity;
                                            // appoint_btn is not re-enabled on this path.
                                            MyApplication.getInstance().gotoMainActivity();

                                        }


                                        @Override
                                        protected void onHandleError(String msg) {
                                            // The base handler runs first, then the dialog is
                                            // removed and the button is freed for a retry.
                                            super.onHandleError(msg);
                                            removeProgressDlg();
                                            appoint_btn.setClickable(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // A failure of the order call itself also frees the
                                            // button.
                                            appoint_btn.setClickable(true);
                                        }
                                    });
                        } else if ("007".equals(value.getCode()) ||
                                "008".equals(value.getCode()) ||
                                "009".equals(value.getCode()) ||
                                "011".equals(value.getCode()) ||
                                "012".equals(value.getCode())) {
                            // These five codes show the server message with a recharge prompt, and
                            // OK opens MyWalletActivity. The button is freed whichever choice the
                            // user makes.
                            removeProgressDlg();
                            showAlertDlg(value.getMsg() + ",请前去充值", R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    removeAlertDlg();
                                    startActivity(new Intent(BookLuxuryActivity.this, MyWalletActivity.class));
                                }
                            }, R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    removeAlertDlg();
                                }
                            }, true);
                            appoint_btn.setClickable(true);
                        } else {
                            // Any other code shows the server message as a toast and frees the
                            // button.
                            removeProgressDlg();
                            showToast(value.getMsg());
                            appoint_btn.setClickable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure of the check call itself frees the button too.
                        appoint_btn.setClickable(true);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code 55 must match. Backing out of the duration screen
        // gives RESULT_CANCELED and leaves the current choice as it was.
        if (resultCode == RESULT_OK && requestCode == 55) {
            // These keys must match the ones LuxurySelectRentDayTypeActivity puts into its result
            // intent.
            fee_cost_info = data.getStringExtra("fee_cost_info");
            fee_type_id = data.getStringExtra("fee_type_id");
            no_deductible_cost = data.getStringExtra("no_deductible_cost");
            fee_type_tittle = data.getStringExtra("fee_type_tittle");
            deduction_tv.setText(no_deductible_cost);
            rules_title_tv.setText(fee_type_tittle);
            // The remark is hidden once a duration is shown; onPageSelected shows it again when
            // the choice is dropped.
            rule_remark_tv.setVisibility(View.GONE);
            rules_tv.setText(fee_cost_info);
            deduction_tv.setText(no_deductible_cost);
        }
    }
}
