/*
 * Keeps the pick-up and return moments in two Calendars and shows them with the day count. It also
 * loads a banner from the server and opens the city and store pickers. Picker answers return
 * through onActivityResult, keyed by request code. The date and time dialogs change the Calendars
 * in place and refresh the display through showTimes. The choose-car button packs the four
 * location texts and both times in milliseconds into the Intent for ChooseCarActivity. showTime
 * and leaseDays are static so the later booking screens format these extras the same way.
 */
package com.valdevex.www.Lease;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdevex.www.Bean.BannerBean;
import com.valdevex.www.Bean.Result;
import com.valdevex.www.CustomerView.InfiniteViewPager;
import com.valdevex.www.R;
import com.valdevex.www.Sell.HttpService.SellService;
import com.valdevex.www.Util.BaseObserver;
import com.valdevex.www.activity.BaseActivity;
import com.valdevex.www.webtool.RetrofitManager;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 租车首页: the banner, the pick-up and return city, store and time, and on to the cars with these
 * choices (extras city_name, store_name, g_city_name, g_store_name, fetch_time, back_time).
 */
public class LeaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * getAppBanner's type of the lease screen's banner.
     */
    private static final int BANNER_TYPE = 1;
    /**
     * Request codes for startActivityForResult; the pick-up and return city open the same picker,
     * so only the code tells onActivityResult which text view to fill.
     */
    private static final int SELECT_CITY = 1, SELECT_STORE = 2, SELECT_G_CITY = 3, SELECT_G_STORE = 4;
    /**
     * 86 400 000 milliseconds; the L makes the last multiplication a long one.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    @BindView(R.id.banner_vp)
    InfiniteViewPager banner_vp;
    @BindView(R.id.commit_btn)
    Button choose_car_btn;
    @BindView(R.id.select_city_lin)
    LinearLayout select_city_lin;
    @BindView(R.id.select_shop_lin)
    LinearLayout select_store_lin;
    @BindView(R.id.g_select_city_lin)
    LinearLayout g_select_city_lin;
    @BindView(R.id.g_select_shop_lin)
    LinearLayout g_select_store_lin;
    @BindView(R.id.picker_time_re)
    RelativeLayout picker_time_re;
    @BindView(R.id.lease_time_re)
    RelativeLayout lease_time_re;
    @BindView(R.id.lease_day_tv)
    TextView lease_day_tv;
    @BindView(R.id.recommend_iv01)
    ImageView recommend_iv01;
    @BindView(R.id.recommend_iv02)
    ImageView recommend_iv02;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.recommend_tv01)
    TextView reco_tv01;
    @BindView(R.id.recommend_tv02)
    TextView reco_tv02;
    @BindView(R.id.price_tv)
    TextView reco_price_tv01;
    @BindView(R.id.price_tv02)
    TextView reco_price_tv02;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.day_tv)
    TextView day_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.g_date_tv)
    TextView g_date_tv;
    @BindView(R.id.g_day_tv)
    TextView g_day_tv;
    @BindView(R.id.g_time_tv)
    TextView g_time_tv;
    @BindView(R.id.city_name_tv)
    TextView city_name_tv;
    @BindView(R.id.store_name_tv)
    TextView store_name_tv;
    @BindView(R.id.g_city_name_tv)
    TextView g_city_name_tv;
    @BindView(R.id.g_store_name_tv)
    TextView g_store_name_tv;
    @BindView(R.id.g_time_re)
    RelativeLayout g_time_re;
    @BindView(R.id.user_iv)
    ImageView user_iv;
    @BindView(R.id.message_iv)
    ImageView message_iv;
    @BindView(R.id.indicator_lin)
    LinearLayout indicator_lin;
    @BindView(R.id.recommend_re)
    RelativeLayout recommend_re;
    private SellService service;
    /**
     * Both Calendars start at the current moment; onCreate then rounds the pick-up and derives the
     * return from it.
     */
    private final Calendar fetchTime = Calendar.getInstance();
    private final Calendar backTime = Calendar.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease);
        ButterKnife.bind(this);
        // The Retrofit-built service that supplies the banner list.
        service = RetrofitManager.RetrofitManagerBuild.INSTANCE.getInstance().creat(SellService.class);
        back_iv.setOnClickListener(this);
        select_city_lin.setOnClickListener(this);
        select_store_lin.setOnClickListener(this);
        g_select_city_lin.setOnClickListener(this);
        g_select_store_lin.setOnClickListener(this);
        picker_time_re.setOnClickListener(this);
        g_time_re.setOnClickListener(this);
        choose_car_btn.setOnClickListener(this);
        // Pick-up at the next full hour, return a day later.
        fetchTime.set(Calendar.MINUTE, 0);
        fetchTime.set(Calendar.SECOND, 0);
        // With minutes and seconds zeroed, adding an hour gives the next full hour: 14:37 becomes
        // 15:00, and Calendar rolls 23:20 over to 00:00 of the next day.
        fetchTime.add(Calendar.HOUR_OF_DAY, 1);
        // The return is set exactly 24 hours after the pick-up in milliseconds, so the first day
        // count shows 1天.
        backTime.setTimeInMillis(fetchTime.getTimeInMillis() + DAY);
        // Runs after both times are set, so the screen first shows them together with the day
        // count.
        showTimes();
        loadBanner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_city_lin:
                // The pickers answer through onActivityResult, where the request code decides
                // whether the pick-up line or the return line changes.
                startActivityForResult(new Intent(this, SelectCityActivity.class), SELECT_CITY);
                break;
            case R.id.select_shop_lin:
                startActivityForResult(new Intent(this, SelectStoreActivity.class), SELECT_STORE);
                break;
            case R.id.g_select_city_lin:
                startActivityForResult(new Intent(this, SelectCityActivity.class), SELECT_G_CITY);
                break;
            case R.id.g_select_shop_lin:
                startActivityForResult(new Intent(this, SelectStoreActivity.class), SELECT_G_STORE);
                break;
            case R.id.picker_time_re:
                // pickTime changes the Calendar it is given, so a pick-up choice never touches
                // backTime.
                pickTime(fetchTime);
                break;
            case R.id.g_time_re:
                pickTime(backTime);
                break;
            case R.id.commit_btn:
                Intent intent = new Intent(this, ChooseCarActivity.class);
                // The shown texts themselves are sent, so a line never picked carries whatever the
                // layout displays.
                intent.putExtra("city_name", city_name_tv.getText().toString());
                intent.putExtra("store_name", store_name_tv.getText().toString());
                intent.putExtra("g_city_name", g_city_name_tv.getText().toString());
                intent.putExtra("g_store_name", g_store_name_tv.getText().toString());
                // Times travel as epoch milliseconds; the later screens read them with
                // getLongExtra and format them with showTime.
                intent.putExtra("fetch_time", fetchTime.getTimeInMillis());
                intent.putExtra("back_time", backTime.getTimeInMillis());
                startActivity(intent);
                break;
        }
    }

    /**
     * The city and store pickers answer with city_name or store_name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the text as it is, and data is read only once the result is
        // OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_CITY:
                city_name_tv.setText(data.getStringExtra("city_name"));
                break;
            case SELECT_STORE:
                store_name_tv.setText(data.getStringExtra("store_name"));
                break;
            case SELECT_G_CITY:
                // The return city comes back under the same city_name key as the pick-up city; the
                // request code keeps the two apart.
                g_city_name_tv.setText(data.getStringExtra("city_name"));
                break;
            case SELECT_G_STORE:
                g_store_name_tv.setText(data.getStringExtra("store_name"));
                break;
        }
    }

    private void loadBanner() {
        // The request goes through BaseActivity's compose with bindToLifecycle, which ties the
        // subscription to this activity's lifecycle.
        Observable<Result<List<BannerBean>>> ob = service.getAppBanner(BANNER_TYPE);
        ob.compose(compose(bindToLifecycle())).subscribe(new BaseObserver<List<BannerBean>>(this) {
            @Override
            protected void onHandleSuccess(final List<BannerBean> banners) {
                // One dot per banner in the same order, so dot i stands for page i.
                for (int i = 0; i < banners.size(); i++) {
                    View dot = new View(LeaseActivity.this);
                    // 16 by 16 with side margins of 6, all in raw pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                    params.setMargins(6, 0, 6, 0);
                    indicator_lin.addView(dot, params);
                }
                banner_vp.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return banners.size();
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        ImageView image = new ImageView(LeaseActivity.this);
                        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // The image path is joined to the API's base URL by plain string
                        // concatenation.
                        Glide.with(LeaseActivity.this).load(RetrofitManager.getBaseUrl() + banners.get(position).getImg_path()).into(image);
                        container.addView(image);
                        return image;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }
                });
                banner_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // The modulo maps the pager's position back to a dot: with 3 banners,
                        // position 4 lights dot 1.
                        showDot(position % banners.size());
                    }
                });
                // Lights the first dot before any page change is reported.
                showDot(0);
            }
        });
    }

    /**
     * The indicator's dot of the banner's page is the dark one.
     */
    private void showDot(int page) {
        for (int i = 0; i < indicator_lin.getChildCount(); i++) {
            // Every dot is repainted, so only the chosen one is green and the rest are light gray;
            // a page beyond the dot count leaves all of them gray.
            indicator_lin.getChildAt(i).setBackgroundResource(i == page ? R.color.green : R.color.lightGray2);
        }
    }

    /**
     * A date, then the time of day, for the pick-up or the return.
     */
    private void pickTime(final Calendar time) {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // set(year, month, day) keeps the Calendar's hour and minute; the month is 0-based
                // in both DatePicker and Calendar.
                time.set(year, month, dayOfMonth);
                // Refreshed before the time dialog opens, so the new date shows even if that
                // dialog is dismissed.
                showTimes();
                // The time dialog opens only after a date is set, starting at the Calendar's hour
                // and minute on a 24-hour clock.
                new TimePickerDialog(LeaseActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        time.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        time.set(Calendar.MINUTE, minute);
                        // Each change redraws both times and the day count together.
                        showTimes();
                    }
                }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
            }
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimes() {
        // The pick-up gets its own date, weekday and time views, and the return gets the g_ ones.
        showTime(fetchTime.getTimeInMillis(), date_tv, day_tv, time_tv);
        showTime(backTime.getTimeInMillis(), g_date_tv, g_day_tv, g_time_tv);
        lease_day_tv.setText(leaseDays(fetchTime.getTimeInMillis(), backTime.getTimeInMillis()));
    }

    /**
     * The time as its date (01月05日), weekday (周五, when day_tv is given) and time of day (10:00).
     */
    static void showTime(long time, TextView date_tv, TextView day_tv, TextView time_tv) {
        Date date = new Date(time);
        // Locale.CHINA gives Chinese weekday names for EEE; each call makes new formatters and
        // uses the device's time zone.
        date_tv.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date));
        if (day_tv != null) {
            // A null day view skips the weekday, as OrderInfoActivity passes it.
            day_tv.setText(new SimpleDateFormat("EEE", Locale.CHINA).format(date));
        }
        time_tv.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(date));
    }

    /**
     * The days of the lease, a begun day counting as a whole one: "3天".
     */
    static String leaseDays(long fetchTime, long backTime) {
        // Ceiling division: adding DAY - 1 before dividing rounds any started day up. Two days and
        // one hour gives (49 h + 24 h - 1 ms) / 24 h = 3, so 3天, while exactly two days stays 2天.
        return (backTime - fetchTime + DAY - 1) / DAY + "天";
    }
}
