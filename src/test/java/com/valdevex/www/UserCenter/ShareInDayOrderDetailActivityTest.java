/*
 * Checks the in-day order detail screens by seeding the test server with one order of customer U1,
 * opening it from the order list and following the car through unlocking, locking, finding and
 * returning. openOrder adds the seed to in_day_orders and returns that same object, so the tests
 * read order_state and locked straight from it after each action. takeFourPhotos completes the
 * photo screen that a plain order goes through both to start and to return the car.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.UploadCarInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareInDayOrderDetailActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** Adds U1's booked order (as its booking leaves it, plus the given fields) and opens it from the list. */
    private JsonObject openOrder(String fields) {
        // Gson reads this leniently, so keys and simple values need no quotes; fields is spliced
        // in after order_state and must be written in the same form.
        JsonObject order = new Gson().fromJson("{order_no:LD20001,customer_id:U1,no_deductible:'1',order_time:1700000000000,"
                + "order_state:0," + fields + "}", JsonObject.class);
        driver.server.data.getAsJsonArray("in_day_orders").add(order);
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        driver.tap("share_in_day_re");
        // Item 1 is the first order, as item 0 of the list is its header.
        driver.item("lv", 1);
        return order;
    }

    private void takeFourPhotos() {
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        // Taps each of the four photo slots, then commits.
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
    }

    @Test
    public void startsWithPhotosControlsTheCarAndReturnsItAfterPhotos() {
        // An order without car_type is the plain kind, whose start button leads to the photo
        // screen.
        JsonObject order = openOrder("source_id:D1,fetch_store:L1,return_store:L3,fee_setting_id:F1,cost:720");
        assertEquals("续航300公里", driver.text("endurance_tv"));
        assertEquals("黄龙门店", driver.text("g_lo_tv"));
        assertEquals("拍照用车", driver.text("end_appoint_btn"));
        driver.tap("end_appoint_btn");
        takeFourPhotos();
        assertEquals("开锁成功", driver.newToast());
        assertEquals(1, order.get("order_state").getAsInt());

        // The order is opened again from the list before the car is controlled.
        driver.item("lv", 1);
        driver.tap("lock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("锁车成功", driver.newToast());
        assertTrue(order.get("locked").getAsBoolean());
        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("end_appoint_btn");
        takeFourPhotos();
        assertEquals("还车成功", driver.newToast());
        assertEquals(2, order.get("order_state").getAsInt());
        // Returning puts the car at the order's return store, L3.
        assertEquals("L3", driver.server.data.getAsJsonArray("in_day_cars").get(0).getAsJsonObject().get("store_id").getAsString());
    }

    @Test
    public void aLuxuryOrderUnlocksAtItsOwnStore() {
        // car_type 1 opens the luxury detail, which unlocks straight from its start button with no
        // photo screen.
        JsonObject order = openOrder("car_type:1,source_id:X3,fetch_store:H2,return_store:H2,fee_setting_id:LF4,cost:1300,images_0:{}");
        assertTrue(driver.current() instanceof LuxuryOrderDetailActivity);
        assertEquals("油量剩余90%", driver.text("oil_tv"));
        assertEquals("开始用车", driver.text("end_appoint_btn"));
        driver.tap("end_appoint_btn");
        assertEquals("开锁成功", driver.newToast());
        assertEquals(1, order.get("order_state").getAsInt());
    }
}
