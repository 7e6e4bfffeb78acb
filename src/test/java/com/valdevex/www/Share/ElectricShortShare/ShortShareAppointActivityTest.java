/*
 * Checks booking a short-rent car from the first map store. A logged-in user gets an order for the
 * car on screen, a user the server refuses gets its message and no order, and a logged-out user is
 * sent to log in. openFirstStore starts the app, so loggedIn must be called before it.
 */
package com.valdevex.www.Share.ElectricShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Login.LoginActivity;
import com.valdevex.www.Util.SharedData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortShareAppointActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    private void openFirstStore() {
        driver.start();
        driver.tap("share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
    }

    @Test
    public void booksTheCarOnScreenWithoutTheNoDeductibleOnceUnticked() {
        driver.loggedIn();
        openFirstStore();
        // Unticking the no-deductible box makes the order carry '0'.
        driver.tap("check_iv");
        driver.tap("appoint_btn");
        assertEquals("预约成功", driver.newToast());
        assertTrue(driver.current() instanceof BeginUseCarActivity);
        assertEquals("浙A·D1001", driver.text("license_num_tv"));
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        assertEquals("C1", order.get("source_id").getAsString());
        assertEquals("S2", order.get("return_store").getAsString());
        assertEquals("0", order.get("no_deductible").getAsString());
    }

    @Test
    public void aCheckCodeOtherThan100ShowsTheServersMessageAndBooksNothing() {
        driver.loggedIn();
        // Switching to U2 after logging in makes the server answer with a check code other than
        // 100.
        SharedData.getInstance().set("user_id", "U2");
        openFirstStore();
        driver.tap("appoint_btn");
        assertEquals("请先缴纳共享押金", driver.newToast());
        assertTrue(driver.current() instanceof ShortShareAppointActivity);
        // share_orders stays empty, so nothing was written.
        assertEquals(0, driver.server.data.getAsJsonArray("share_orders").size());
    }

    @Test
    public void bookingLoggedOutOpensTheLogIn() {
        openFirstStore();
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
