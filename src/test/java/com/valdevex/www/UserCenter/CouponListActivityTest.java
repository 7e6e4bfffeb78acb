/*
 * Checks the coupon list reached from the wallet. @Before logs in and opens the wallet, so each
 * test starts from there. One test reads the rows and taps a store coupon; the other empties the
 * user's coupons and expects the empty image.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openWallet() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void listsTheCouponsAndAStoreCouponTellsWhereToUseIt() {
        driver.tap("to_coupon_re");
        CouponListActivity coupons = (CouponListActivity) driver.current();
        // The list reflects the three coupons in the server data, and the name checked is the
        // first row's.
        assertEquals(3, coupons.lv.getAdapter().getCount());
        assertEquals("电动车短租满50减10元", driver.text("coupon_name_tv"));
        // Position 2 is a store coupon, and tapping it only answers with a toast saying where to
        // use it.
        driver.item("lv", 2);
        assertEquals("请到赤峰门店登记使用", driver.newToast());
    }

    @Test
    public void noCouponsShowsTheEmptyImage() {
        // U1's coupons are replaced by an empty array before the list opens, so its load finds
        // none.
        driver.server.data.getAsJsonObject("wallets").getAsJsonObject("U1").add("coupons", new JsonArray());
        driver.tap("to_coupon_re");
        assertEquals(View.VISIBLE, driver.view("empty_iv").getVisibility());
    }
}
