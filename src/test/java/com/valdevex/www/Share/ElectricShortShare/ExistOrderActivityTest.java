/*
 * Covers the screen the share button opens while the user has an order: a booked one that is
 * cancelled, and a running one whose cost comes from its minutes, kilometres and the no-deductible
 * fee. Orders sit in the test server's share_orders, either made through the booking flow or added
 * by hand before start.
 */
package com.valdevex.www.Share.ElectricShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.ElectricShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExistOrderActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aBookedOrderOpensFromTheMapAndIsCancelled() {
        driver.loggedIn().start();
        driver.tap("share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.tap("appoint_btn");
        // Three backs leave the booking screens. Tapping share again now finds the open order and
        // opens ExistOrderActivity instead of the map.
        driver.back();
        driver.back();
        driver.back();
        driver.tap("share_iv");
        assertTrue(driver.current() instanceof ExistOrderActivity);
        assertEquals("开始用车", driver.text("appoint_btn"));
        assertEquals("武林广场网点", driver.text("lease_lo_tv"));

        driver.tap("topbar_rightbtn");
        assertEquals("取消预约成功", driver.newToast());
        assertTrue(driver.current() instanceof ElectricShareActivity);
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        // State 3 marks the cancelled booking.
        assertEquals(3, order.get("order_state").getAsInt());
    }

    @Test
    public void aRunningOrderShowsTheCostOfItsMinutesKilometresAndNoDeductible() throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("id", "O1");
        order.addProperty("order_no", "SC10001");
        order.addProperty("customer_id", "U1");
        order.addProperty("source_id", "C1");
        order.addProperty("fetch_store", "S1");
        order.addProperty("return_store", "S2");
        order.addProperty("order_time", System.currentTimeMillis() - 40 * 60000);
        order.addProperty("order_state", 1);
        order.addProperty("no_deductible", "1");
        // Use began 29 min 55 s ago, yet the expected text bills 30 minutes, so the part-elapsed
        // minute is counted.
        order.addProperty("use_time", System.currentTimeMillis() - 30 * 60000 + 5000);
        order.addProperty("use_km", 12.5);
        driver.server.data.getAsJsonArray("share_orders").add(order);

        driver.loggedIn().start();
        driver.tap("share_iv");
        assertTrue(driver.current() instanceof ExistOrderActivity);
        assertEquals("结束用车", driver.text("appoint_btn"));
        // The first cost request runs on a thread of its own.
        for (int i = 0; i < 50 && driver.text("total_cost_tv").isEmpty(); i++) {
            Thread.sleep(100);
            driver.settle();
        }
        // The total is 12.50 for 12.5 km at 1.00, plus 15.00 for 30 minutes at 0.50, plus 10 for
        // no_deductible set to 1, giving 37.50.
        assertEquals("37.50元", driver.text("total_cost_tv"));
        assertEquals("里程费(12.50公里*1.00/公里)", driver.text("mileage_tv"));
        assertEquals("12.50元", driver.text("mileage_cost_tv"));
        assertEquals("时长费(30分钟*0.50/分钟)", driver.text("duration_tv"));
        assertEquals("15.00元", driver.text("duration_cost_tv"));
        assertEquals("10元", driver.text("no_deductible_tv"));
    }
}
