/*
 * Walks one oil short-rent order from booking to return through AppDriver. The test books a car,
 * opens walking navigation and waits for the countdown timed by the server. It then starts use
 * after four photos, finds, locks and unlocks the car, changes the return store and ends the use,
 * with the first end attempt failing for lack of a location fix. takeFourPhotos serves both the
 * start and the end, and each step checks the screen, the toast and the order's fields in the
 * driver's server data.
 */
package com.valdevex.www.Share.OilShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.MapNavigationActivity;
import com.valdevex.www.Share.OilUploadCarInfoActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilBeginUseCarActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    private void takeFourPhotos(Class<?> screen) {
        // Compares the exact class, so the start's UploadCarInfoActivity and the end's
        // OilUploadCarInfoActivity are told apart before all four sides are tapped.
        assertEquals(screen, driver.current().getClass());
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
    }

    @Test
    public void countsDownOnTheServersClockUnlocksWithPhotosControlsTheCarChangesTheStoreAndEndsTheUse() throws Exception {
        driver.loggedIn().start();
        driver.tap("oil_share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.item("type_lv", 0);
        driver.tap("alert_ok_btn");
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof OilBeginUseCarActivity);
        driver.tap("g_lo_tv");
        assertEquals("步行导航中，全程1969米，约24分钟", driver.text("navi_view"));
        driver.back();
        // The server's time arrives on a thread of its own.
        for (int i = 0; i < 50 && driver.text("count_down_tv").isEmpty(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        // Minutes of 14 or 15 both pass, so a countdown that has already ticked below its starting
        // value still matches.
        assertTrue(driver.text("count_down_tv").matches("1[45]:\\d\\d"));

        driver.tap("appoint_btn");
        takeFourPhotos(UploadCarInfoActivity.class);
        assertEquals("开锁成功", driver.newToast());
        assertEquals("结束用车", driver.text("appoint_btn"));
        // The same order object is checked again further down, so those later checks see what the
        // server writes into it.
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        assertEquals(1, order.get("order_state").getAsInt());

        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("lock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("锁车成功", driver.newToast());
        driver.tap("unlock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("开锁成功", driver.newToast());
        assertFalse(order.get("locked").getAsBoolean());

        driver.tap("change_lo_re");
        // Position 0 of lv is the OS1 store, which replaces OS2 as the return store.
        driver.item("lv", 0);
        assertEquals("凤起路加油站网点", driver.text("g_lo_tv"));
        assertEquals("OS1", order.get("return_store").getAsString());
        driver.tap("g_lo_tv");
        assertTrue(driver.current() instanceof MapNavigationActivity);
        driver.back();

        // The end of use takes a fix of its own; without one the button can be tapped again.
        driver.loseLocation();
        driver.tap("appoint_btn");
        assertEquals("定位失败", driver.newToast());
        assertNull(driver.dialog());
        assertTrue(driver.view("appoint_btn").isClickable());
        // A fix is restored here so the next tap can go on to the return photos.
        driver.gpsLocation();

        driver.tap("appoint_btn");
        takeFourPhotos(OilUploadCarInfoActivity.class);
        assertEquals("还车成功", driver.newToast());
        assertTrue(driver.current() instanceof MainActivity);
        // order_state went to 1 at unlock and reaches 2 only once the return photos are sent.
        assertEquals(2, order.get("order_state").getAsInt());
    }
}
