/*
 * Drives the electric day-rent flow from the wallet through a city, a store and a rent type to the
 * screen where a term and a return store are chosen, then checks what reaches the detail screen.
 * The setup confirms the in-store-only notice, so each test starts on the term list lv.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.Share.Bean.ShareInDayNeedInfoBean;
import com.valdevex.www.Util.SharedData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareInDaySelectRentTypeActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openTerms() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("to_in_day_lin");
        driver.item("city_lv", 0);
        driver.item("store_lv", 0);
        driver.item("type_lv", 0);
        // Type 0 of the first store raises a notice that must be confirmed before the term list
        // can be reached. Pinning its text here makes a changed notice fail in one place rather
        // than in every test.
        assertEquals("该功能只能到店使用", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void picksATermAndTheReturnStoreAndOpensTheDetailWithThem() {
        // Two terms are offered. After select_g_store_re the same id lv holds the two return
        // stores, so it is read again.
        assertEquals(2, ((ListView) driver.view("lv")).getCount());
        driver.item("lv", 0);
        driver.tap("select_g_store_re");
        assertEquals(2, ((ListView) driver.view("lv")).getCount());
        driver.item("lv", 1);
        assertEquals("城站门店", driver.text("g_store_name_tv"));
        driver.tap("user_car_btn");
        assertTrue(driver.current() instanceof ShareInDayDetailActivity);
        ShareInDayNeedInfoBean bean = driver.current().getIntent().getParcelableExtra("bean");
        // The bean carries both store ids, plus the fee setting id and cost text of term 0, into
        // the detail screen.
        assertEquals("L1", bean.getFetch_store_id());
        assertEquals("L2", bean.getG_store_id());
        assertEquals("F1", bean.getShare_in_day_type());
        assertEquals("租金700.00,押金100.00,不计免赔20.00", bean.getCost_info());
        assertEquals("7天租", bean.getDay_type());
    }

    @Test
    public void withoutAReturnStoreNothingOpens() {
        driver.item("lv", 0);
        driver.tap("user_car_btn");
        assertEquals("请先选择还车门店", driver.newToast());
        assertTrue(driver.current() instanceof ShareInDaySelectRentTypeActivity);
    }

    @Test
    public void loggedOutTheLogInOpens() {
        SharedData.getInstance().set("user_id", "");
        driver.item("lv", 0);
        // Choosing the same store sets a return store, so the missing-store toast of the previous
        // test is passed and the log-in check is the one reached.
        driver.tap("same_store_lin");
        driver.tap("user_car_btn");
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
