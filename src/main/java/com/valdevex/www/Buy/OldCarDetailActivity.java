/*
 * Shows one used car whose record arrives as JSON in the extra "car". The record is parsed once in
 * onCreate, and every text and picture view is filled from it. The photos are paths joined by ',',
 * and each gets the server's base URL in front, as do the outside, inside and engine pictures. The
 * platform's phone is fetched from the server each time call_service_btn is tapped, then handed to
 * the dialer.
 */
package com.valdevex.www.Buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.Buy.Bean.OldVechileInformation;
import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;
import com.valdevex.www.Sell.Bean.ConsultPhoneBean;
import com.valdevex.www.Sell.HttpService.SellService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 车辆详情: the used car of the extra "car" (its record as JSON): its photos (img, paths joined by
 * ','), price, facts, owner and the photos of its outside, inside and engine; call_service_btn
 * dials the platform's phone.
 */
public class OldCarDetailActivity extends BaseActivity {
    @BindView(R.id.car_vp)
    InfiniteViewPager car_vp;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.car_number)
    TextView car_number_tv;
    @BindView(R.id.image_index_tv)
    TextView image_index_tv;
    @BindView(R.id.image_count_tv)
    TextView image_count_tv;
    @BindView(R.id.car_name_tv)
    TextView car_name_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.new_car_price_tv)
    TextView new_price_tv;
    @BindView(R.id.servicefee_tv)
    TextView servicefee_tv;
    @BindView(R.id.mileage_tv)
    TextView mileage_tv;
    @BindView(R.id.emission_standard_tv)
    TextView emission_standard_tv;
    @BindView(R.id.licensing_time)
    TextView licensing_time_tv;
    @BindView(R.id.displacement_tv)
    TextView displacement_tv;
    @BindView(R.id.oper_time_tv)
    TextView oper_time_tv;
    @BindView(R.id.oper_city_tv)
    TextView oper_city_tv;
    @BindView(R.id.more_config_tv)
    TextView more_config_tv;
    @BindView(R.id.owner_name_tv)
    TextView owner_name_tv;
    @BindView(R.id.owner_dict_name_tv)
    TextView owner_dict_name_tv;
    @BindView(R.id.look_car_tv)
    TextView look_car_tv;
    @BindView(R.id.instruction_tv)
    TextView instruction_tv;
    @BindView(R.id.annual_inspection_end_time_tv)
    TextView annual_inspection_end_time_tv;
    @BindView(R.id.tcl_end_time_tv)
    TextView tcl_end_time_tv;
    @BindView(R.id.vcl_end_time_tv)
    TextView vcl_end_time_tv;
    @BindView(R.id.transfer_count_tv)
    TextView transfer_count_tv;
    @BindView(R.id.auth_iv)
    ImageView ertifiedImage_iv;
    @BindView(R.id.appearance_iv)
    ImageView appearance_iv;
    @BindView(R.id.trim_iv)
    ImageView trim_iv;
    @BindView(R.id.engine_tv)
    ImageView engine_iv;
    @BindView(R.id.call_service_btn)
    Button call_service_btn;
    @BindView(R.id.subscribe_btn)
    Button subscribe_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_car_detail);
        ButterKnife.bind(this);
        // The extra must hold a record that Gson can parse into OldVechileInformation. The list
        // and search screens build it with Gson.toJson of the tapped item, so both sides use the
        // same class and field names.
        OldVechileInformation car = new Gson().fromJson(getIntent().getStringExtra("car"), OldVechileInformation.class);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        call_service_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callService();
            }
        });
        // photos is final because the page listener below reads its size. Each path from img
        // becomes one full address, so "a.jpg,b.jpg" gives two pages.
        final List<String> photos = new ArrayList<>();
        for (String path : car.getImg().split(",")) {
            photos.add(RetrofitManager.getBaseUrl() + path);
        }
        car_vp.setImages(photos);
        car_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // InfiniteViewPager counts positions on over its rounds, so the index is taken modulo
            // the photo count. With 3 photos the pager starts at 1500, and 1500 % 3 + 1 shows "1";
            // one swipe back to 1499 shows "3".
            @Override
            public void onPageSelected(int position) {
                image_index_tv.setText(String.valueOf(position % photos.size() + 1));
            }
        });
        // The listener was added after setImages had already chosen the starting page, so it never
        // saw that page; the counter is set to 1 by hand.
        image_index_tv.setText("1");
        image_count_tv.setText("/" + photos.size());
        car_number_tv.setText("车源编号 " + car.getVehicle_source_number());
        car_name_tv.setText(car.getAllBrandInfoName());
        price_tv.setText(car.getOwner_quote() + "万");
        new_price_tv.setText("新车价 " + car.getNew_vehicle_price() + "万");
        mileage_tv.setText(car.getMileage() + "万公里");
        emission_standard_tv.setText(car.getEmission_standard());
        licensing_time_tv.setText(date(car.getLicensing_time()));
        displacement_tv.setText(car.getDisplacement());
        oper_time_tv.setText(String.valueOf(car.getOper_time()));
        oper_city_tv.setText(String.valueOf(car.getCity_Name()));
        owner_name_tv.setText("车主 " + car.getOwner_name());
        owner_dict_name_tv.setText(String.valueOf(car.getOwner_dict_name()));
        look_car_tv.setText("看车地点 " + car.getStore_name());
        instruction_tv.setText(car.getInstruction());
        annual_inspection_end_time_tv.setText("年检到期 " + date(car.getAnnual_inspection_end_time()));
        tcl_end_time_tv.setText("交强险到期 " + date(car.getTcl_end_time()));
        vcl_end_time_tv.setText("商业险到期 " + date(car.getVcl_end_time()));
        transfer_count_tv.setText("过户" + car.getTransfer_count() + "次");
        // Unlike img, these values are appended to the base URL whole, without splitting.
        Glide.with(this).load(RetrofitManager.getBaseUrl() + car.getExteriors()).into(appearance_iv);
        Glide.with(this).load(RetrofitManager.getBaseUrl() + car.getTrims()).into(trim_iv);
        Glide.with(this).load(RetrofitManager.getBaseUrl() + car.getEngines()).into(engine_iv);
    }

    /**
     * Formats milliseconds since the epoch as a day in the device's time zone, e.g. "2019-06-30".
     * It is used for the licensing date and the three expiry dates.
     */
    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * Dials the platform's phone, as the server names it.
     */
    private void callService() {
        // The service and the request are built anew on each tap, so the number dialled comes from
        // the server's latest answer.
        SellService service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(SellService.class);
        Observable<Result<ConsultPhoneBean>> ob = service.getConsultPhone();
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<ConsultPhoneBean>(this) {
            @Override
            protected void onHandleSuccess(ConsultPhoneBean phone) {
                // ACTION_DIAL only opens the dialer with the "tel:" number filled in; the user
                // still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getPhone())));
            }
        });
    }
}
