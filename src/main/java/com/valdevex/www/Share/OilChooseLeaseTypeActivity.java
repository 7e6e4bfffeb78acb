/*
 * Lets the user pick a fuel-car lease type at a pickup store, then opens the booking screen for
 * that type. onCreate reads the pickup and return store ids and names from the launching intent.
 * initData then asks ShareService for the store's rule set; on success it builds three rule rows,
 * shows them in type_lv and attaches a click listener. Clicking a row shows a confirm dialog with
 * a billing-rule prompt. Confirming forwards the store extras to the next activity, which the
 * row's rent type selects.
 */
package com.valdevex.www.Share;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.Result;
import com.valdevex.www.R;
import com.valdevex.www.Share.Adapter.OilRuleListAdapter;
import com.valdevex.www.Share.Bean.OilRentRuleBean;
import com.valdevex.www.Share.Bean.OilSelectTypeBean;
import com.valdevex.www.Share.HttpService.ShareService;
import com.valdevex.www.Share.OilInDayShare.OilShareInDayBookActivity;
import com.valdevex.www.Share.OilShortShare.OilAppointActivity;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:选择租车类型
 */
public class OilChooseLeaseTypeActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate, but it gets an adapter only after the rule request
     * succeeds.
     */
    @BindView(R.id.type_lv)
    ListView type_lv;

    private OilRuleListAdapter adapter;

    /**
     * Holds the three rule rows in display order, so a clicked list position maps straight to its
     * entry here.
     */
    private List<OilRentRuleBean> ruleBeanList;
    private ShareService service;
    /**
     * The store extras are copied from the launching intent and passed on unchanged; any extra the
     * caller left out is null.
     */
    private String fetch_store_id;
    private String g_store_id;
    private String fetch_store_name;
    private String g_store_name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_choose_lease_type);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("选择租车类型",null);

        // Must exist before initData runs, because initData calls it at once.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(ShareService.class);

        fetch_store_id = getIntent().getStringExtra("fetch_store_id");
        g_store_id = getIntent().getStringExtra("g_store_id");
        fetch_store_name = getIntent().getStringExtra("fetch_store_name");
        g_store_name = getIntent().getStringExtra("g_store_name");

        // Created before the request so that onHandleSuccess can append to it.
        ruleBeanList = new ArrayList<>();
        initData();
    }


    //读取数据
    private void initData(){

        Observable<Result<OilSelectTypeBean>> ob = service.getOilRentTypeList(fetch_store_id);
        ob.compose(this.compose(this.bindToLifecycle()))
                .subscribe(new BaseObserver<OilSelectTypeBean>(this) {
                    @Override
                    protected void onHandleSuccess(OilSelectTypeBean oilSelectTypeBean) {

                        // Rows are added in a fixed order: the time rule, the multi-day rule, then
                        // a row typed "3" with an empty title that carries the settings text.
                        // These lines need each of the three getters on the response to return a
                        // non-null object.
                        ruleBeanList.add(new OilRentRuleBean(oilSelectTypeBean.getRuleTime().getRent_type(),oilSelectTypeBean.getRuleTime().getTitle(),oilSelectTypeBean.getRuleTime().getRule()));
                        ruleBeanList.add(new OilRentRuleBean(oilSelectTypeBean.getRuleMore().getRent_type(),oilSelectTypeBean.getRuleMore().getTitle(),oilSelectTypeBean.getRuleMore().getRule()));
                        ruleBeanList.add(new OilRentRuleBean("3","",oilSelectTypeBean.getRuleSettings().getSettings()));


                        // The adapter and click listener are set only after data arrives, so until
                        // the response comes the list is empty and takes no clicks.
                        adapter = new OilRuleListAdapter(OilChooseLeaseTypeActivity.this,ruleBeanList);
                        type_lv.setAdapter(adapter);
                        type_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                String tittle;
                                // Rent type "2" gets the long-rent prompt. Every other type,
                                // including the settings row "3", gets the short-rent prompt.
                                if(ruleBeanList.get(position).getRent_type().equals("2")){
                                    tittle = "使用长租前,请您仔细阅读计费规则";
                                }else{
                                    tittle="使用短租前,请您仔细阅读计费规则";
                                }
                                showAlertDlg(tittle,R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        removeAlertDlg();
                                        // "2" opens OilShareInDayBookActivity and "1" opens
                                        // OilAppointActivity. Both receive the same four store
                                        // extras; OilAppointActivity also gets the return store's
                                        // g_lat/g_lng, which its navigation aims at.
                                        if(ruleBeanList.get(position).getRent_type().equals("2")){
                                            Intent intent = new Intent(OilChooseLeaseTypeActivity.this, OilShareInDayBookActivity.class);
                                            intent.putExtra("fetch_store_id",fetch_store_id);
                                            intent.putExtra("fetch_store_name",fetch_store_name);
                                            intent.putExtra("g_store_id", g_store_id);
                                            intent.putExtra("g_store_name",g_store_name);
                                            startActivity(intent);
                                        }else if(ruleBeanList.get(position).getRent_type().equals("1")){
                                            Intent intent = new Intent(OilChooseLeaseTypeActivity.this, OilAppointActivity.class);
                                            intent.putExtra("fetch_store_id",fetch_store_id);
                                            intent.putExtra("fetch_store_name",fetch_store_name);
                                            intent.putExtra("g_store_id", g_store_id);
                                            intent.putExtra("g_store_name",g_store_name);
                                            // getDoubleExtra falls back to 0 when the caller
                                            // supplied no coordinate, so the next screen then
                                            // receives 0.0 rather than no extra.
                                            intent.putExtra("g_lat", getIntent().getDoubleExtra("g_lat", 0));
                                            intent.putExtra("g_lng", getIntent().getDoubleExtra("g_lng", 0));
                                            startActivity(intent);
                                        }
                                    }
                                }, R.string.consider, new View.OnClickListener() {
                                    // Closes the dialog and stays on this screen.
                                    @Override
                                    public void onClick(View v) {
                                        removeAlertDlg();
                                    }
                                },true);
                            }
                        });
                    }
                });

    }
}
