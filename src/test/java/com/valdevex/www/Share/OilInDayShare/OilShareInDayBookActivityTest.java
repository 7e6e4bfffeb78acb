/*
 * Drives oil long rent from the first oil store: choosing a return store and a term, booking
 * through the pay dialog, then unlocking behind four photos. The setup confirms the long-rent
 * notice, so each test starts on OilShareInDayBookActivity. Orders go to the server's oil_orders,
 * and a pending share order on the same car makes the server refuse.
 */
package com.valdevex.www.Share.OilInDayShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.OilSelectRentDayTypeActivity;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilShareInDayBookActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openLongRent() {
        driver.loggedIn().start();
        driver.tap("oil_share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.item("type_lv", 1);
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof OilShareInDayBookActivity);
    }

    @After
    public void stop() {
        driver.stop();
    }

    /**
     * Picks a term and books it, asserting the pay confirmation text before accepting it.
     */
    private void bookTerm(int position) {
        driver.tap("lease_type_lin");
        driver.item("lv", position);
        driver.tap("appoint_btn");
        assertEquals("确定付费租车？", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
    }

    @Test
    public void booksTheCarForThePickedTermAndReturnStoreAndUnlocksItAfterPhotos() {
        assertEquals("浙A·Y3001", driver.text("license_num_tv"));
        driver.tap("change_lo_re");
        driver.item("lv", 0);
        // Position 0 makes the return store OS1, the same as the fetch store, as the order later
        // confirms.
        assertEquals("凤起路加油站网点", driver.text("g_lo_tv"));
        assertEquals("油量剩余76%", driver.text("oil_tv"));
        driver.tap("appoint_btn");
        // Booking before a term is picked only raises a toast.
        assertEquals("请先选择租车时长", driver.newToast());

        driver.tap("lease_type_lin");
        assertTrue(driver.current() instanceof OilSelectRentDayTypeActivity);
        assertEquals(2, ((ListView) driver.view("lv")).getCount());
        driver.item("lv", 0);
        assertEquals("1天租", driver.text("rules_title_tv"));
        assertEquals("租金180.00,押金100.00,不计免赔20.00", driver.text("expandable_text"));
        // Term 0 is the 1-day rent: rent 180, deposit 100, deduction 20, from fee setting F1.
        assertEquals("20.00", driver.text("deduction_tv"));
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("拍照开锁", driver.text("appoint_btn"));
        JsonObject order = driver.server.data.getAsJsonArray("oil_orders").get(0).getAsJsonObject();
        assertEquals("OC1", order.get("source_id").getAsString());
        assertEquals("F1", order.get("share_fee_more_setting_id").getAsString());
        assertEquals("OS1", order.get("return_store").getAsString());
        // State 0 is booked. After the photos the same object reads 1.
        assertEquals(0, order.get("order_state").getAsInt());

        // With a network fix the unlock locates twice; the photos, put off, can be taken later.
        driver.networkLocation();
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        driver.back();
        // Backing out of the photos leaves the button usable, so the unlock can be tried again.
        assertTrue(driver.view("appoint_btn").isClickable());
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
        assertEquals("开锁成功", driver.newToast());
        assertTrue(driver.current() instanceof MainActivity);
        assertEquals(1, order.get("order_state").getAsInt());
    }

    @Test
    public void aDepositShortOfTheTermsLeadsToTheWallet() {
        bookTerm(1);
        // Term 1 asks for a 2000 deposit, more than the user holds, so no order is written.
        assertEquals("共享押金不足2000元,请前去充值", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof MyWalletActivity);
        assertEquals(0, driver.server.data.getAsJsonArray("oil_orders").size());
    }

    @Test
    public void anotherCheckCodeShowsTheServersMessageAndBooksNothing() {
        JsonObject taken = new JsonObject();
        taken.addProperty("order_no", "SC10001");
        taken.addProperty("source_id", "OC1");
        taken.addProperty("order_state", 0);
        // A state-0 share order naming OC1 makes the car unavailable to this booking.
        driver.server.data.getAsJsonArray("share_orders").add(taken);
        bookTerm(0);
        assertEquals("该车辆暂不可预约", driver.newToast());
        assertTrue(driver.current() instanceof OilShareInDayBookActivity);
        // The button keeps its booking label because nothing was booked.
        assertEquals("预约", driver.text("appoint_btn"));
        assertEquals(0, driver.server.data.getAsJsonArray("oil_orders").size());
    }
}
