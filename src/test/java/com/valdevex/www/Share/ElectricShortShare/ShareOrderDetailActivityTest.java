/*
 * Opens a hand-made short-rent order from the user's order list and checks its detail screen in
 * each state. A booking (state 0) is cancelled and booked again; a running order (state 1) drives
 * the car and is returned after photos. openOrder starts the app after adding the order, so it
 * must run before anything else in a test.
 */
package com.valdevex.www.Share.ElectricShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.ShareCarListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareOrderDetailActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    private JsonArray orders() {
        return driver.server.data.getAsJsonArray("share_orders");
    }

    /** U1's short rent of C1 from S1 to S2 in that state, opened from the share orders. */
    private JsonObject openOrder(int state) {
        // Gson reads this lenient JSON with unquoted keys. Both times are now, and no_deductible
        // is the string '1'.
        JsonObject order = new Gson().fromJson("{order_no:SC10001,customer_id:U1,source_id:C1,fetch_store:S1,return_store:S2,"
                + "order_time:" + System.currentTimeMillis() + ",use_time:" + System.currentTimeMillis()
                + ",order_state:" + state + ",no_deductible:'1',use_km:0}", JsonObject.class);
        // The object added is the one the server holds, so the tests read state changes straight
        // from it.
        orders().add(order);
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        driver.tap("share_re");
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof ShareOrderDetailActivity);
        return order;
    }

    @Test
    public void aBookingIsCancelledAndBookedAgain() {
        JsonObject order = openOrder(0);
        // With no_deductible set, the detail shows the 10 fee.
        assertEquals("￥10", driver.text("deduction_tv"));
        driver.tap("appoint_btn");
        assertEquals("取消预约成功", driver.newToast());
        assertEquals(3, order.get("order_state").getAsInt());
        assertEquals("预约", driver.text("appoint_btn"));
        driver.tap("appoint_btn");
        assertEquals("预约成功", driver.newToast());
        assertEquals("取消预约", driver.text("appoint_btn"));
        // Booking again adds a second order, copying the car and both stores, rather than reviving
        // the cancelled one.
        JsonObject again = orders().get(1).getAsJsonObject();
        assertEquals("C1", again.get("source_id").getAsString());
        assertEquals("S1", again.get("fetch_store").getAsString());
        assertEquals("S2", again.get("return_store").getAsString());
    }

    @Test
    public void aRunningOrderControlsTheCarAndIsReturnedAfterPhotos() {
        JsonObject order = openOrder(1);
        driver.tap("lock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("锁车成功", driver.newToast());
        driver.tap("unlock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("开锁成功", driver.newToast());
        assertEquals(false, order.get("locked").getAsBoolean());
        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("end_appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        // Leaving the photos returns nothing; the next tap asks for them again.
        driver.back();
        // State stays 1: leaving the photo screen ends nothing.
        assertEquals(1, order.get("order_state").getAsInt());
        driver.tap("end_appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
        assertEquals("还车成功", driver.newToast());
        assertTrue(driver.current() instanceof ShareCarListActivity);
        driver.item("lv", 1);
        assertEquals("1分钟", driver.text("use_time_tv"));
        // use_time is the order's creation moment, so well under a minute has passed yet 1 minute
        // is shown. At 0.50 a minute with 0 km, plus the 10 no-deductible fee, the total is 10.50.
        assertEquals("10.50", driver.text("total_cost_tv"));
    }
}
