/*
 * Shows the cars available at a pickup store for short-term rental and books the chosen one.
 * onCreate reads the pickup and return store names and ids from the launching intent. loadData
 * then fetches the store's cars, fills a car pager and a rule pager, and tracks the selected car
 * in car_id and choose_index through a page listener. The appointment button first checks login.
 * appointCar then asks the server whether the user may book that car; on code "100" it places the
 * booking with the no-deductible choice held in is_check and opens BeginUseCarActivity with the
 * order details.
 */
package com.valdevex.www.Share.OilShortShare;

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
import com.valdevex.www.Share.ElectricShortShare.BeginUseCarActivity;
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

public class OilShareDetail_ShortRent_Activity extends BaseActivity {
    @BindView(R.id.car_vp)
    ViewPager car_vp;
    @BindView(R.id.lease_lo_tv)
    TextView lease_lo_tv;
    @BindView(R.id.g_lo_tv)
    TextView g_lo_tv;
    @BindView(R.id.battery_iv)
    ImageView battery_iv;
    @BindView(R.id.endurance_tv)
    TextView endurance_tv;
    @BindView(R.id.license_num_tv)
    TextView license_num_tv;
    @BindView(R.id.rule_vp)
    DynamicHeightViewPager rule_vp;
    @BindView(R.id.appoint_btn)
    Button appoint_btn;
    @BindView(R.id.deduction_re)
    RelativeLayout deduction_re;
    @BindView(R.id.check_iv)
    ImageView check_iv;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.deduction_tv)
    TextView deduction_tv;
    @BindView(R.id.oil_tv)
    TextView oil_tv;
    private ShareCarAdapter adapter;
    private List<ShareCarBean> list;
    private RuleAdapter ruleAdapter;
    private  ShareService service;
    private String fetch_store_name;
    private String g_store_name;
    private String g_store_id;
    private List<List<String>>ll;
    private Xcircleindicator mXcircleindicator;
    private ViewGroup.LayoutParams params;
    /**
     * Starts true, so unless the user unticks the box the booking is sent with no_deductible 1.
     */
    private boolean is_check=true;
    private String order_no;
    private String order_time;
    /**
     * Filled from the booking response's appoint_time and passed on as the "limit_time" extra.
     */
    private int limit_time;
    private int no_deductible=1;
    private String fetch_store_id;
    /**
     * Id of the car on the currently selected pager page. It stays null until loadData's response
     * contains at least one car, and appointCar sends it as it is.
     */
    private String car_id;
    /**
     * Index into list of the selected page. It starts at 0 to match the first page and picks which
     * ShareCarBean is passed to the next screen.
     */
    private int choose_index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharecardetail);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("预约详情",null);
        /**
         * 获取网络请求接口
         */
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);
        /**
         * 获取取车门店和还车门店的名称及id
         */
        fetch_store_name=getIntent().getStringExtra("fetch_store_name");
        g_store_name=getIntent().getStringExtra("g_store_name");
        fetch_store_id=getIntent().getStringExtra("fetch_store_id");
        g_store_id=getIntent().getStringExtra("g_store_id");
        // initViews only wires listeners, while loadData needs service and fetch_store_id, so both
        // are set above before the request starts; a missing extra leaves its field null.
        initViews();
        loadData();



    }
    /**
     * 初始化界面
     * */
    private void initViews() {
        appoint_btn.setBackgroundResource(R.drawable.rect_green);
        // This row and check_iv below toggle the same is_check flag and swap the icon to match, so
        // a tap on either flips the no-deductible choice. The flag is read only when a booking is
        // placed.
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

        appoint_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Booking needs a logged-in user because appointCar sends the stored user_id.
                // Otherwise the login screen is opened with the LOGIN_REQUEST request code and
                // this tap starts no booking.
                boolean isLogin= SharedData.getInstance().isLogin();
                if (isLogin){
                    appointCar();
                }else {
                    startActivityForResult(new Intent(OilShareDetail_ShortRent_Activity.this, LoginActivity.class), LOGIN_REQUEST);
                }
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
     * 填充数据
     * */
    private void loadData() {
        // ll gets one list of rule strings per car, in the same order as the car list, and
        // RuleAdapter builds its rule pages from it.
        ll=new ArrayList<List<String>>();
        g_lo_tv.setText(g_store_name);
        lease_lo_tv.setText(fetch_store_name);
        Observable<Result<StoreDetailBean>> observable=service.getCarByStoreId(fetch_store_id);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<StoreDetailBean>(this) {
            @Override
            protected void onHandleSuccess(final StoreDetailBean shareCarBeen) {
                if (shareCarBeen.getList().size()>0){
                    for (int i=0;i< shareCarBeen.getList().size();i++){
                        ll.add(shareCarBeen.getList().get(i).getNewSettingList());
                    }
                    ruleAdapter=new RuleAdapter(OilShareDetail_ShortRent_Activity.this,ll);

                    HashMap<Integer, View> mChildrenViews=new HashMap<>();
                    // The rule pager is given the adapter's child view map before the adapter
                    // itself, and resetHeight is called last, for page 0.
                    mChildrenViews = ruleAdapter.getmChildrenViews();
                    rule_vp.setmChildrenViews(mChildrenViews);
                    rule_vp.setAdapter(ruleAdapter);
                    rule_vp.resetHeight(0);

                }
                // getList must not be null here: it is read for its size above and for every page
                // below.
                list=shareCarBeen.getList();
                mXcircleindicator = new Xcircleindicator(OilShareDetail_ShortRent_Activity.this);
                // The indicator gets one dot per car and is inserted at position 0 of
                // indicator_lin, ahead of any views already in that layout. It is added even when
                // there are no cars.
                mXcircleindicator.setPageTotalCount(list.size());
                mXcircleindicator.setFillColor(R.color.lightGray3);
                mXcircleindicator.setStrokeColor(R.color.lightGray2);
                mXcircleindicator.setCircleInterval(10);
                mXcircleindicator.setRadius(10);
                indicator_lin.addView(mXcircleindicator,0);
                mXcircleindicator.setCurrentPage(0);
                // With no cars, car_id stays null and the car pager gets no adapter.
                if (list.isEmpty()){
                    return;
                }
                car_id=list.get(0).getId();
                deduction_tv.setText("￥"+shareCarBeen.getNo_deductible());
                license_num_tv.setText(list.get(0).getLicense_plate_number());
                adapter=new ShareCarAdapter(OilShareDetail_ShortRent_Activity.this,list);
                // dump_energy arrives as a string and must parse as a whole number; a value such
                // as "45.5" makes Integer.parseInt throw. If the first car is electric, this fuel
                // display is replaced by the onPageSelected(0) call at the end.
                int power=Integer.parseInt(shareCarBeen.getList().get(0).getDump_energy());
                battery_iv.setVisibility(View.GONE);
                oil_tv.setVisibility(View.VISIBLE);
                oil_tv.setText("油量剩余"+power+"%");
                car_vp.setAdapter(adapter);
                ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                    }

                    @Override
                    public void onPageSelected(final int position) {
                        // Each selection updates the plate text, the indicator dot, car_id and
                        // choose_index together. The car that is booked and the car passed to the
                        // next screen both follow the page the user sees.
                        license_num_tv.setText(list.get(position).getLicense_plate_number());
                        mXcircleindicator.setCurrentPage(position);
                        car_id=list.get(position).getId();
                        choose_index=position;
                        int power=Integer.parseInt(shareCarBeen.getList().get(position).getDump_energy());
                        // A fuel type containing "电" switches to the battery icon and range text.
                        // Any other type shows the remaining level as text, with no range.
                        if (shareCarBeen.getList().get(position).getFuel_type().contains("电")){
                            battery_iv.setVisibility(View.VISIBLE);
                            oil_tv.setVisibility(View.GONE);
                            // The level picks one of three icons: for example, 20 gives
                            // battery_low, 50 gives battery_middle (36 to 70) and 85 gives
                            // batterr_high (71 and up).
                            if (power<36){
                                battery_iv.setBackgroundResource(R.mipmap.battery_low);
                            }else if (power<71){
                                battery_iv.setBackgroundResource(R.mipmap.battery_middle);
                            }else {
                                battery_iv.setBackgroundResource(R.mipmap.batterr_high);
                            }
                            endurance_tv.setText("续航"+shareCarBeen.getList().get(position).getLife_km()+"公里");
                        }else {
                            battery_iv.setVisibility(View.GONE);
                            oil_tv.setVisibility(View.VISIBLE);
                            oil_tv.setText("油量剩余"+power+"%");
                            endurance_tv.setText("");
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                car_vp.addOnPageChangeListener(pageListener);
                // The first car gets the same fuel or battery display as a selected page.
                pageListener.onPageSelected(0);
            }
        });
    }
    /**
     * 预约车辆
     * */
    private void appointCar() {
        // The button stays unclickable for the whole request chain, so repeated taps cannot send
        // duplicate bookings; each result and error handler below turns it back on.
        showProgressDlg();
        appoint_btn.setClickable(false);
        Observable<UserCodeResult<Object>> observer = service.doCheckUser(SharedData.getInstance().getString("user_id"),car_id );
        observer.compose(compose(bindToLifecycle())).subscribe(new UserCodeObserver<Object>(this) {

            @Override
            public void onNext(UserCodeResult<Object> value) {
                removeProgressDlg();
                if ("100".equals(value.getCode())){//能预约
                    // The checkbox state becomes the 1 or 0 that the booking call expects: ticked
                    // sends 1, unticked sends 0.
                    if (is_check){no_deductible=1;}else {no_deductible=0;}
                    Observable<Result<ShareOrderNo>> resultObservable = service.appointCar(SharedData.getInstance().getString("user_id"), fetch_store_id, g_store_id, car_id,no_deductible);
                    resultObservable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ShareOrderNo>(OilShareDetail_ShortRent_Activity.this) {
                        @Override
                        protected void onHandleSuccess(ShareOrderNo o) {
                            order_no = o.getOrder_no();
                            order_time = o.getOrder_time();
                            limit_time=o.getAppoint_time();
                            // The order time is stored in SharedData so it can be read outside
                            // this screen.
                            SharedData.getInstance().set("order_time",order_time);

                            removeProgressDlg();
                            appoint_btn.setClickable(true);
                            showToast("预约成功");
                            Intent intent=new Intent(OilShareDetail_ShortRent_Activity.this,BeginUseCarActivity.class);
                            intent.putExtra("fetch_store_name",fetch_store_name);
                            intent.putExtra("fetch_store_id",fetch_store_id);
                            intent.putExtra("g_store_name",g_store_name);
                            intent.putExtra("g_store_id",g_store_id);
                            // The return store's coordinates are copied from this activity's own
                            // intent, with 0.0 when they are absent.
                            intent.putExtra("g_lat",getIntent().getDoubleExtra("g_lat",0.0));
                            intent.putExtra("g_lng",getIntent().getDoubleExtra("g_lng",0.0));
                            intent.putExtra("bean",list.get(choose_index));
                            intent.putExtra("order_no", order_no);
                            intent.putExtra("limit_time", limit_time);
                            // no_deductible is sent to the next screen as the boolean is_check,
                            // not as the 0 or 1 value used in the booking request.
                            intent.putExtra("no_deductible",is_check);
                            // Request code 22 marks the result that comes back from
                            // BeginUseCarActivity.
                            startActivityForResult(intent,22);
                        }
                        @Override
                        protected void onHandleError(String msg) {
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
                }else {//不能预约
                    showToast(value.getMsg());
                    appoint_btn.setClickable(true);
                }
            }

            @Override
            protected void onHandleSuccess(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                appoint_btn.setClickable(true);
            }
        });
    }


    /**
     * 取消预约
     * */
    private void cancel_appoint() {
        // Cancels the booking stored in order_no, which is only set after a successful appointCar.
        // With no booking yet, a null order number is sent.
        Observable<Result<Object>> observable = service.cancelAppointCar(order_no);
        observable.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
            @Override
            protected void onHandleSuccess(Object o) {
                showToast("取消预约成功");
                appoint_btn.setText("预约");
                // On success the button text returns to its booking label. Its listener is
                // replaced by one that calls appointCar directly, without the login check made by
                // the listener set in initViews.
                appoint_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appointCar();
                    }
                });
            }


        });
    }

}
