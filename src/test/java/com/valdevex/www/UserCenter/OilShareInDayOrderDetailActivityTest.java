/*
 * Covers the detail screen of an oil long-rent order opened from the order list. openOrder seeds
 * one order in a chosen state and navigates to it. The tests then walk it from start of use to
 * return, decline and confirm a return away from the return store, lose the location fix, and
 * refuse to return an order that has meanwhile ended, after which a refresh of the list shows it
 * empty.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.OilUploadCarInfoActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilShareInDayOrderDetailActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** U1's long rent of OC1 from OS1, returning to OS2, in that state, and its detail opened. */
    private JsonObject openOrder(int state) {
        // Gson's fromJson reads leniently, so unquoted names and values parse; the quotes around
        // '1' keep no_deductible a string, while order_state stays a number.
        JsonObject order = new Gson().fromJson("{order_no:OL10001,customer_id:U1,source_id:OC1,fetch_store:OS1,return_store:OS2,"
                + "no_deductible:'1',share_fee_more_setting_id:F1,order_time:1700000000000,order_state:" + state + "}", JsonObject.class);
        // The order is added before the app starts so the list load includes it, and it is
        // returned so tests can read what the server writes into it.
        driver.server.data.getAsJsonArray("oil_orders").add(order);
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        driver.tap("oil_share_in_day_re");
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof OilShareInDayOrderDetailActivity);
        return order;
    }

    private void takeFourPhotos() {
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
    }

    @Test
    public void startsWithPhotosControlsTheCarChangesTheStoreAndReturnsAfterPhotos() {
        JsonObject order = openOrder(0);
        assertEquals("租金180.00,押金100.00,不计免赔20.00", driver.text("cost_info_tv"));
        // 200.00 is the rent of 180.00 plus 20.00 for no-deductible; the 100.00 deposit is left
        // out of the total.
        assertEquals("200.00", driver.text("total_cost_tv"));
        driver.tap("end_appoint_btn");
        // State 0 starts use through the photo screen, checked by exact class, so the oil return
        // screen would not pass here.
        assertEquals(UploadCarInfoActivity.class, driver.current().getClass());
        takeFourPhotos();
        assertEquals("开锁成功", driver.newToast());
        assertTrue(driver.current() instanceof OilInDayOrderList);
        // After the unlock the app goes back to the list, and the order is now in use, state 1.
        assertEquals(1, order.get("order_state").getAsInt());

        driver.item("lv", 1);
        // Reopening the same row now shows the return label on the button.
        assertEquals("还车", driver.text("end_appoint_btn"));
        driver.tap("lock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("锁车成功", driver.newToast());
        // Locking sets locked to true on the order.
        assertTrue(order.get("locked").getAsBoolean());
        driver.tap("unlock_car_re");
        driver.tap("alert_ok_btn");
        assertEquals("开锁成功", driver.newToast());
        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("change_lo_re");
        driver.item("lv", 0);
        assertEquals("凤起路加油站网点", driver.text("g_lo_tv"));
        // Position 0 of lv is the OS1 store, whose name now shows and which becomes the return
        // store.
        assertEquals("OS1", order.get("return_store").getAsString());

        driver.tap("end_appoint_btn");
        assertTrue(driver.current() instanceof OilUploadCarInfoActivity);
        takeFourPhotos();
        assertEquals("还车成功", driver.newToast());
        assertEquals(2, order.get("order_state").getAsInt());
    }

    @Test
    public void aReturnAwayFromTheReturnStoreAsksFirst() {
        JsonObject order = openOrder(1);
        driver.tap("end_appoint_btn");
        // The dialog names OS2's store as the return store, because the device's position is not
        // near it.
        assertEquals("您当前不在还车网点附近\n还车网点：湖滨加油站网点\n", driver.text("content_tv"));
        driver.tap("dialog_prompt_false");
        assertNull(driver.dialog());
        assertEquals(1, order.get("order_state").getAsInt());
        // Declining closes the dialog, leaves state 1 and keeps the button usable.
        assertTrue(driver.view("end_appoint_btn").isClickable());
        driver.tap("end_appoint_btn");
        driver.tap("dialog_prompt_true");
        assertTrue(driver.current() instanceof OilUploadCarInfoActivity);
        // Confirming only opens the photo screen, and the state stays 1 until photos are sent.
        assertEquals(1, order.get("order_state").getAsInt());
    }

    @Test
    public void aFailedFixLeavesTheControlsUsable() {
        openOrder(1);
        driver.loseLocation();
        driver.tap("lock_car_re");
        assertEquals("获取当前位置失败", driver.newToast());
        // Without a fix the lock control answers with a toast and stays clickable.
        assertTrue(driver.view("lock_car_re").isClickable());
    }

    @Test
    public void aReturnOfAnOrderEndedMeanwhileIsRefusedAndARefreshEmptiesTheList() {
        JsonObject order = openOrder(1);
        // The state is changed after the detail has opened, so the screen still offers the return.
        order.addProperty("order_state", 2);
        driver.tap("end_appoint_btn");
        assertEquals("车辆未在使用中", driver.newToast());
        assertTrue(driver.view("end_appoint_btn").isClickable());
        driver.back();
        driver.server.data.getAsJsonArray("oil_orders").remove(0);
        // Pulling down reloads the list from the server, which is now empty; the hidden header
        // text shows that the refresh has ended.
        driver.pullDown("lv");
        assertEquals(View.VISIBLE, driver.view("empty_lin").getVisibility());
        assertEquals(View.GONE, driver.view("xlistview_header_text").getVisibility());
    }
}
