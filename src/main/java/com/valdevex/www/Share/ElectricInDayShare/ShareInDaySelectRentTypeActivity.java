/*
 * Shows the per-day rental options for one store and lets the user pick an option and a return
 * store before moving on to the booking detail screen. Data is loaded only after the user confirms
 * the in-store-only alert. Tapping an option stores its id and formatted cost strings in fields
 * and opens a bottom-sheet dialog. The return store comes either from SelectShareGStoreActivity,
 * delivered in onActivityResult, or from the "same as pickup store" row, and is kept in g_store_id
 * and g_store_name. The confirm button checks both store names and the login state, then packs all
 * of these fields into a ShareInDayNeedInfoBean for ShareInDayDetailActivity, or starts login
 * instead.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.ShareInDayAdapter;
import com.valdevex.www.Share.Bean.RuleListBean;
import com.valdevex.www.Share.Bean.RulesBean;
import com.valdevex.www.Share.Bean.ShareInDayNeedInfoBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.SelectShareGStoreActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 天天租选择租用方式
 */


public class ShareInDaySelectRentTypeActivity extends BaseActivity {


    @BindView(R.id.lv) ListView lv ;
    private Dialog dialog ;
    /**
     * Filled from the launching Intent in onCreate and reused both for the rules query and as
     * extras for the return-store picker.
     */
    private String city_id, store_id, type, type_id ;
    ShareService service;
    /**
     * Only G_STORE_REQUEST is sent and checked in this class; it tags the return-store picker's
     * result.
     */
    private int FETCH_STORE_REQUEST = 11, G_STORE_REQUEST = 12 ;
    private TextView fetch_store_name_tv, g_store_name_tv ;
    private LinearLayout same_store_lin ;
    private ImageView check_iv ;
    private boolean is_check = false ;
    private Button user_car_btn ;
    /**
     * Set by the last tapped option (share_in_day_type, cost_info, deduction_info, day_type) and
     * by the return-store choice (g_store_id, g_store_name), then read together when the bean is
     * built.
     */
    private String share_in_day_type, g_store_id, deduction_info, day_type, cost_info, store_name, g_store_name;
    private List<RulesBean> list = new ArrayList<>() ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_in_day) ;
        ButterKnife.bind(this) ;
        setTopbarLeftBackBtn() ;
        setTopBarTitle("天天租", null) ;
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class) ;
        // loadData runs only from the OK handler, so nothing is fetched until the user confirms;
        // Cancel closes the screen.
        showAlertDlg("该功能只能到店使用", R.string
                .ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAlertDlg() ;
                loadData();
            }
        }, R.string
                .cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish() ;
            }
        }, false) ;
        // These extras are read after the alert is shown, but that is safe because the OK tap, and
        // so loadData, can only happen after onCreate has returned.
        city_id = getIntent().getStringExtra("city_id") ;
        store_id = getIntent().getStringExtra("store_id") ;
        type = getIntent().getStringExtra("type") ;
        type_id = getIntent().getStringExtra("type_id") ;
        store_name = getIntent().getStringExtra("store_name") ;
    }


    public void loadData(){
        showProgressDlg() ;
        // Always two decimals with at least one integer digit, e.g. 5 formats as "5.00" and 0.5 as
        // "0.50".
        DecimalFormat df = new DecimalFormat("#0.00"); //设置保留位数

        // Queries rules by the pickup store, car type and city taken from the Intent.
        Observable<Result<RuleListBean>> ob = service.getLongListByStoreCar(store_id, type, city_id);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<RuleListBean>(this){
            @Override
            protected void onHandleSuccess(RuleListBean ruleListBean) {
                removeProgressDlg() ;
                // The list is replaced by the response, so the click handler's position lookup
                // indexes the same list the adapter shows.
                list = ruleListBean.getList() ;

                ShareInDayAdapter adapter = new ShareInDayAdapter(ShareInDaySelectRentTypeActivity.this, list);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The rule id sent on as share_in_day_type.
                        share_in_day_type = list.get(position).getId() ;
                        // E.g. single cost 100, deposit 500 and no-deductible 20 give
                        // "租金100.00,押金500.00,不计免赔20.00".
                        cost_info = "租金"+df.format(list.get(position).getSingle_cost())+",押金"+df.format(list.get(position).getDeposit_cost())+",不计免赔"+df.format(list.get(position).getNo_deductible()) ;
                        deduction_info = df.format(list.get(position).getNo_deductible()) ;

                        // E.g. a day cost of 30 gives "30天租".
                        day_type = list.get(position).getDay_cost() + "天租" ;

                        showSelectStoreDialog();
                    }
                });

            }
        });
    }


    //选择取还车门店
    private void showSelectStoreDialog(){

        // A new dialog and view are built on every option tap, so the view fields are overwritten
        // and onActivityResult updates the most recent dialog.
        dialog = new Dialog(this, R.style.NoTransDialogStyle) ;
        View view = LayoutInflater.from(this).inflate(R.layout.green_share_dialog, null) ;
        fetch_store_name_tv = view.findViewById(R.id.fetch_store_name_tv) ;
        // The pickup store is fixed to the one passed in; only the return store can be chosen
        // here.
        fetch_store_name_tv.setText(store_name) ;


        RelativeLayout select_g_store_re = view.findViewById(R.id.select_g_store_re) ;
        check_iv = view.findViewById(R.id.check_iv) ;

        select_g_store_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareInDaySelectRentTypeActivity.this, SelectShareGStoreActivity.class) ;
                // Tells the picker the choice is for the per-day return store.
                intent.putExtra("in_day", "return") ;

                intent.putExtra("city_id",city_id) ;
                intent.putExtra("type_id",type_id) ;
                intent.putExtra("type",type) ;
                startActivityForResult(intent, G_STORE_REQUEST);
            }
        });

        g_store_name_tv = view.findViewById(R.id.g_store_name_tv) ;
        // The return store of an earlier dialog is cleared with the label, so it must be chosen
        // again.
        g_store_name_tv.setText("请选择还车门店");
        g_store_id = null ;
        g_store_name = null ;

        TextView same_store_tv = view.findViewById(R.id.same_store_tv) ;
        same_store_tv.setText("同取车门店");
        same_store_lin = view.findViewById(R.id.same_store_lin) ;
        same_store_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "same store" copies the pickup store into the return-store fields and
                // shows the check mark.
                is_check = true ;
                check_iv.setBackgroundResource(R.mipmap.green_check);
                g_store_name_tv.setText(store_name);

                g_store_id = store_id ;
                g_store_name =  store_name ;
            }
        });

        user_car_btn = view.findViewById(R.id.user_car_btn) ;
        user_car_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: pickup name, then return name, then login, so an
                // unfilled store is reported before login is asked for.
                if(TextUtils.isEmpty(store_name)){
                    showToast("请先选择取车门店");
                }else if(TextUtils.isEmpty(g_store_name)){
                    showToast("请先选择还车门店");
                }else if(SharedData.getInstance().isLogin()){
                    Intent intent = new Intent(ShareInDaySelectRentTypeActivity.this, ShareInDayDetailActivity.class) ;

                    ShareInDayNeedInfoBean bean = new ShareInDayNeedInfoBean(store_name, g_store_name, store_id, g_store_id, share_in_day_type, deduction_info, cost_info, day_type);
                    intent.putExtra("bean", bean) ;

                    startActivity(intent);

                }else{
                    // When not logged in, only the login screen is opened; the user has to tap the
                    // button again afterwards.
                    startActivityForResult(new Intent(ShareInDaySelectRentTypeActivity.this, LoginActivity.class), LOGIN_REQUEST);
                }
            }
        });



        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Together with the MATCH_PARENT width and y = 0 below, this lays the dialog out as a
        // sheet along the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes() ;
        // A full-width sheet pinned to the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT ;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT ;
        lp.y = 0 ;
        dialogWindow.setAttributes(lp);

        dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return-store pick is handled here; other results are left to the
        // superclass call.
        if(resultCode == RESULT_OK && requestCode == G_STORE_REQUEST){

            g_store_name = data.getStringExtra("store_name");
            g_store_id = data.getStringExtra("id") ;
            g_store_name_tv.setText(g_store_name);

            // A picked store whose name differs from the pickup store's clears the same-store
            // tick; if the names match, the tick is left as it is.
            if(!g_store_name.equals(store_name)){
                is_check = false ;
                check_iv.setBackgroundResource(R.mipmap.uncheck) ;
            }
        }
    }

}
