/*
 * Checks the gift entry's lottery dial. A logged-in user's spin adds the coupon drawn to the
 * wallet and turns the dial to its sector, and the coupon list then shows it. Without a user, the
 * entry opens the login screen.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void turnsTheDialAndGivesTheUserTheCouponDrawn() {
        driver.loggedIn().start();
        driver.tap("gift_iv");
        LotteryActivity lottery = (LotteryActivity) driver.current();
        driver.tap("begin_btn");
        JsonArray coupons = driver.server.data.getAsJsonObject("wallets").getAsJsonObject("U1").getAsJsonArray("coupons");
        // One draw adds to U1's three coupons, and the new coupon is the last, at index 3.
        assertEquals(4, coupons.size());
        JsonObject coupon = coupons.get(3).getAsJsonObject();
        assertEquals("恭喜您抽中" + coupon.get("coupon_name").getAsString() + ",已放入我的优惠券", driver.newToast());
        // Five rounds less the prize's quarter: its sector ends under the pointer.
        assertEquals(1800 - (coupon.get("coupon_id").getAsInt() - 1) * 90, lottery.dial_iv.getRotation(), 0.01);
        driver.back();
        driver.tap("wallet_lin");
        driver.tap("to_coupon_re");
        assertTrue(driver.current() instanceof CouponListActivity);
        // The list reopened from the wallet loads again and shows the drawn coupon as a fourth
        // row.
        assertEquals(4, ((ListView) driver.view("lv")).getAdapter().getCount());
    }

    @Test
    public void withoutAUserTheGiftOpensTheLogIn() {
        // Starting without loggedIn leaves no user, which is what sends the gift entry to the
        // login screen.
        driver.start();
        driver.tap("gift_iv");
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
