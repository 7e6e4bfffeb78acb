/*
 * Loads two things when the screen opens. One is the sell banner, whose images fill an endless
 * pager with one indicator dot per image. The other is the consult phone, which is kept in
 * consultPhone and shown in know_more_tv. know_more_btn opens the dialler with that number, and
 * sell_btn posts the typed phone. All three requests share the SellService built in onCreate and
 * go through compose(bindToLifecycle()).
 */
package com.valdevex.www.Sell;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdevex.www.Bean.BannerBean;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;
import com.valdevex.www.Sell.Bean.ConsultPhoneBean;
import com.valdevex.www.Sell.HttpService.SellService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖车: the banner, the platform's phone (know_more_btn dials it), and sell_btn sends the seller's
 * phone so that the platform calls back.
 */
public class SellActivity extends BaseActivity implements View.OnClickListener {
    /**
     * getAppBanner's type of the sell screen's banner.
     */
    private static final int BANNER_TYPE = 2;
    @BindView(R.id.know_more_tv)
    TextView know_more_tv;
    @BindView(R.id.know_more_btn)
    Button know_more_btn;
    @BindView(R.id.sell_btn)
    Button sell_btn;
    @BindView(R.id.phone_edit)
    EditText phone_edit;
    @BindView(R.id.banner_vp)
    InfiniteViewPager banner_vp;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    private SellService service;
    /**
     * Null until loadConsultPhone succeeds; onClick reads it when the dial button is pressed.
     */
    private String consultPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell);
        ButterKnife.bind(this);
        setTopbarLeftBackBtn();
        setTopBarTitle("卖车", null);
        // Created before loadBanner and loadConsultPhone, which both need it.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(SellService.class);
        know_more_btn.setOnClickListener(this);
        sell_btn.setOnClickListener(this);
        loadBanner();
        loadConsultPhone();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.know_more_btn:
                // ACTION_DIAL only fills in the dialler, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + consultPhone)));
                break;
            case R.id.sell_btn:
                // The phone text is sent untrimmed, unlike on the log-in screen.
                Observable<Result<Object>> ob = service.sellSubmit(phone_edit.getText().toString());
                ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<Object>(this) {
                    @Override
                    protected void onHandleSuccess(Object o) {
                        showToast("提交成功,我们会尽快与您联系");
                    }
                });
                break;
        }
    }

    private void loadBanner() {
        Observable<Result<List<BannerBean>>> ob = service.getAppBanner(BANNER_TYPE);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<BannerBean>>(this) {
            @Override
            protected void onHandleSuccess(List<BannerBean> banners) {
                List<String> urls = new ArrayList<>();
                // Each banner gives one image URL, the server base URL joined with its path, and
                // one dot, so the dots and the pages stay equal in number.
                for (BannerBean banner : banners) {
                    urls.add(RetrofitManager.getBaseUrl() + banner.getImg_path());
                    View dot = new View(SellActivity.this);
                    // Sizes and margins are in pixels: each dot is 16 by 16 with 6 on each side.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                    params.setMargins(6, 0, 6, 0);
                    indicator_lin.addView(dot, params);
                }
                final int count = urls.size();
                banner_vp.setImages(urls);
                banner_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The endless pager reports positions past the image count, and the
                        // remainder maps them back; with 3 images, position 7 lights dot 1.
                        showDot(position % count);
                    }
                });
                // Lights the first dot before any page change has been reported.
                showDot(0);
            }
        });
    }

    /**
     * The indicator's dot of the banner's page is the dark one.
     */
    private void showDot(int page) {
        // Repaints every dot each time, so the previous page's dot goes back to grey without being
        // tracked.
        for (int i = 0; i < indicator_lin.getChildCount(); i++) {
            indicator_lin.getChildAt(i).setBackgroundResource(i == page ? R.color.green : R.color.lightGray2);
        }
    }

    private void loadConsultPhone() {
        Observable<Result<ConsultPhoneBean>> ob = service.getConsultPhone();
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ConsultPhoneBean>(this) {
            @Override
            protected void onHandleSuccess(ConsultPhoneBean phone) {
                // The label is set from the same value, so the shown number and the dialled one
                // match.
                consultPhone = phone.getPhone();
                know_more_tv.setText("想了解更多?请致电 " + consultPhone);
            }
        });
    }
}
