/*
 * Shows the coupons for the stored user_id in a list. onCreate binds the views, builds the service
 * and reads the ID, then getData requests the coupon list under a progress dialog, with the
 * request tied to the activity lifecycle. A non-empty result fills the list, and tapping a row
 * opens a screen chosen from that coupon's type and use type; an empty result shows the empty
 * image instead.
 */
package com.valdevex.www.UserCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.ElectricInDayShare.SelectCarTypeActivity;
import com.valdevex.www.Share.ElectricShareActivity;
import com.valdevex.www.UserCenter.Adapter.CouponListAdapter;
import com.valdevex.www.UserCenter.Bean.CouponBean;
import com.valdevex.www.UserCenter.HttpService.UserCenterService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

public class CouponListActivity extends BaseActivity{
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.empty_iv)
    ImageView empty_iv;
    private UserCenterService service;
    private String user_id;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycouponlist);
        setTopbarLeftBackBtn();
        setTopBarTitle("我的优惠券",null);
        // Binding has to happen before getData runs, because its success callback writes to lv and
        // empty_iv.
        ButterKnife.bind(this);
        service= RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(UserCenterService.class);
        // user_id is read once here, so the request sends whatever value is stored at creation
        // time.
        user_id= SharedData.getInstance().getString("user_id");
        getData();
    }

    private void getData(){
        showProgressDlg();
        Observable<Result<List<CouponBean>>> ob=service.getMyCouponList(user_id);


        // Only the success path is handled in this class; failures are left to BaseObserver.
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<CouponBean>>(this) {
            @Override
            protected void onHandleSuccess(final List<CouponBean> couponBeans) {
                removeProgressDlg();
                // An empty list skips the adapter entirely, so no click listener is set and only
                // the empty image appears.
                if (couponBeans.size()>0){
                    CouponListAdapter adapter=new CouponListAdapter(CouponListActivity.this, couponBeans);
                    lv.setAdapter(adapter);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Type 1 with use type 1 opens ElectricShareActivity, and type 2 with
                            // use type 1 opens SelectCarTypeActivity. Type 3 shows a toast
                            // whatever its use type. Any other pair, for example type 1 with use
                            // type 2, does nothing. position indexes couponBeans directly because
                            // it is the same final list given to the adapter.
                            if (couponBeans.get(position).getCoupon_type() == 1 && couponBeans.get(position).getUse_type() == 1) {
                                startActivity(new Intent(CouponListActivity.this, ElectricShareActivity.class));
                            } else if (couponBeans.get(position).getCoupon_type() == 2 && couponBeans.get(position).getUse_type() == 1) {
                                startActivity(new Intent(CouponListActivity.this, SelectCarTypeActivity.class));
                            } else if (couponBeans.get(position).getCoupon_type() == 3) {
                                showToast("请到赤峰门店登记使用");
                            }
                        }
                    });
                }else {
                    empty_iv.setVisibility(View.VISIBLE);
                    // With no adapter set, the list counts as empty, so it stays hidden and the
                    // empty image shows in its place.
                    lv.setEmptyView(empty_iv);
                }

            }
        });

    }
}
