/*
 * Covers the screen shown for an oil order that already exists. The first test books a car,
 * leaves, and reopens the oil entry, which now leads to OilExistOrderActivity. It then cancels
 * from the top bar and checks that the countdowns on both the booking and the existing-order
 * screens stop. The second test seeds a running order, checks its fuel, cost and duration, and
 * ends it after four photos, with the car moved to the return store. countDown waits for the
 * server's time for both screens.
 */
package com.valdevex.www.Share.OilShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.OilShareActivity;
import com.valdevex.www.Share.OilUploadCarInfoActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OilExistOrderActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** The countdown on screen, once the server's time has come on a thread of its own. */
    private TextView countDown() throws InterruptedException {
        // Same 5-second limit as elsewhere; the view is returned even if it is still empty, and
        // the caller's checks then see the empty text.
        for (int i = 0; i < 50 && driver.text("count_down_tv").isEmpty(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        return (TextView) driver.view("count_down_tv");
    }

    @Test
    public void aBookedOilOrderOpensFromTheMapAndIsCancelled() throws Exception {
        driver.loggedIn().start();
        driver.tap("oil_share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.item("type_lv", 0);
        driver.tap("alert_ok_btn");
        driver.tap("appoint_btn");
        // The booking screen's countdown view is kept so that, after the cancel, the test can
        // check it stopped too.
        TextView booked = countDown();
        driver.tap("topbar_leftbtn");
        // With a booked order, the same entry now opens OilExistOrderActivity instead of the
        // booking flow.
        driver.tap("oil_share_iv");
        assertTrue(driver.current() instanceof OilExistOrderActivity);
        assertEquals("开始用车", driver.text("appoint_btn"));
        assertEquals("浙A·Y3001", driver.text("license_num_tv"));
        TextView existing = countDown();

        driver.tap("topbar_rightbtn");
        assertEquals("取消预约成功", driver.newToast());
        assertTrue(driver.current() instanceof OilShareActivity);
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        // A cancelled booking is left in state 3.
        assertEquals(3, order.get("order_state").getAsInt());
        // The countdowns of the screens left stop.
        String left = booked.getText() + " " + existing.getText();
        // Advances the main looper by 3 seconds; a countdown still ticking in mm:ss would change
        // its text within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, booked.getText() + " " + existing.getText());
    }

    @Test
    public void aRunningOilOrderShowsTheFuelLeftAndTheCostAndEndsAtTheReturnStoreAfterPhotos() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("id", "O1");
        order.addProperty("order_no", "SC10001");
        order.addProperty("customer_id", "U1");
        order.addProperty("source_id", "OC1");
        order.addProperty("fetch_store", "OS1");
        order.addProperty("return_store", "OS2");
        // Booked 40 minutes ago, before the use began.
        order.addProperty("order_time", System.currentTimeMillis() - 40 * 60000);
        order.addProperty("order_state", 1);
        order.addProperty("no_deductible", "1");
        // Use began 30 minutes less 5 seconds ago, about 29:55, which the duration line below
        // shows as 30 minutes at 0.60 per minute.
        order.addProperty("use_time", System.currentTimeMillis() - 30 * 60000 + 5000);
        order.addProperty("use_km", 10);
        // The order is added before the app starts so the first load finds it running, and the
        // test keeps the object to read its final state.
        driver.server.data.getAsJsonArray("share_orders").add(order);

        driver.loggedIn().start();
        driver.tap("oil_share_iv");
        assertTrue(driver.current() instanceof OilExistOrderActivity);
        // A running order opens the same screen, but with the end-use label on the button.
        assertEquals("结束用车", driver.text("appoint_btn"));
        // The first cost request runs on a thread of its own.
        for (int i = 0; i < 50 && driver.text("total_cost_tv").isEmpty(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        assertEquals("45.00元", driver.text("total_cost_tv"));
        assertEquals("时长费(30分钟*0.60/分钟)", driver.text("duration_tv"));
        assertEquals("油量剩余76%", driver.text("oil_tv"));
        assertEquals(View.GONE, driver.view("battery_iv").getVisibility());

        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof OilUploadCarInfoActivity);
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
        assertEquals("锁车成功", driver.newToast());
        assertTrue(driver.current() instanceof MainActivity);
        assertEquals(2, order.get("order_state").getAsInt());
        // The first entry of oil_cars now stands at OS2, the order's return store.
        assertEquals("OS2", driver.server.data.getAsJsonArray("oil_cars").get(0).getAsJsonObject().get("store_id").getAsString());
    }
}
