/*
 * Books the first store's car and checks the screen that follows: the reservation countdown,
 * unlocking and returning behind four photos, car controls, changing the return store and the
 * countdown arithmetic. The setup leaves each test on BeginUseCarActivity with a fresh order in
 * the test server's share_orders.
 */
package com.valdevex.www.Share.ElectricShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.MapNavigationActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeginUseCarActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void book() {
        driver.loggedIn().start();
        driver.tap("share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof BeginUseCarActivity);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Fills the four photo slots and submits. Both unlock and return pass through this screen, so
     * the caller must have just tapped the action that opens it.
     */
    private void takeFourPhotos() {
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
    }

    @Test
    public void countsDownUnlocksWithPhotosControlsTheCarChangesTheStoreAndEndsTheUse() throws Exception {
        // The server's time arrives on a thread of its own.
        for (int i = 0; i < 50 && driver.text("count_down_tv").isEmpty(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        // Just after booking the countdown reads 14 or 15 minutes, in line with the 900 s window
        // worked through in the other test.
        assertTrue(driver.text("count_down_tv").matches("1[45]:\\d\\d"));

        driver.tap("appoint_btn");
        takeFourPhotos();
        assertEquals("开锁成功", driver.newToast());
        assertEquals("结束用车", driver.text("appoint_btn"));
        // The order is fetched once but asserted after later steps, which works because the server
        // updates this same object: state 1 here, 2 after the return.
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("order_state").getAsInt());

        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("lock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("锁车成功", driver.newToast());
        assertTrue(order.get("locked").getAsBoolean());

        driver.tap("change_lo_re");
        // Position 2 is the third return store, and its id S3 is the store_id the returned car
        // ends up with.
        driver.item("lv", 2);
        assertEquals("黄龙体育中心网点", driver.text("g_lo_tv"));
        driver.tap("g_lo_tv");
        assertTrue(driver.current() instanceof MapNavigationActivity);
        assertEquals("步行导航中，全程1381米，约17分钟", driver.text("navi_view"));
        driver.back();

        // Ending the use locates the car anew: without a fix nothing is returned.
        driver.loseLocation();
        driver.tap("appoint_btn");
        assertEquals("定位失败", driver.newToast());
        assertTrue(driver.current() instanceof BeginUseCarActivity);
        driver.gpsLocation();
        driver.tap("appoint_btn");
        takeFourPhotos();
        assertEquals("还车成功", driver.newToast());
        assertTrue(driver.current() instanceof MainActivity);
        assertEquals(2, order.get("order_state").getAsInt());
        assertEquals("S3", driver.server.data.getAsJsonArray("share_cars").get(0).getAsJsonObject().get("store_id").getAsString());
    }

    @Test
    public void countdownShowsTheMinutesAndSecondsLeftAndEndsWithTheReservation() {
        BeginUseCarActivity screen = (BeginUseCarActivity) driver.current();
        long now = System.currentTimeMillis();
        // The second argument is the booking time. 125 s into a 900 s window leaves 775 s, shown
        // as 12:55; 899 s leaves 1 s, shown as 00:01.
        assertEquals("12:55", screen.getCountDown(now, now - 125000));
        assertEquals("00:01", screen.getCountDown(now, now - 899000));
        // At exactly 900 s the reservation is over, so no text comes back and the countdown row is
        // expected to be hidden.
        assertNull(screen.getCountDown(now, now - 900000));
        assertEquals(View.GONE, driver.view("count_down_re").getVisibility());
    }
}
