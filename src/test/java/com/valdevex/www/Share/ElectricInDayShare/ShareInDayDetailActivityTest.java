/*
 * Books and unlocks an in-day shared car. openDetail() walks, logged in, from the drawer through
 * the wallet, the city, store and type lists, a confirm alert, the rent term at the given position
 * and a same-store return, arriving on ShareInDayDetailActivity. The tests read the server's
 * in_day_orders to see what was booked. The location comes from AppDriver's gpsLocation(),
 * networkLocation() and loseLocation(), and the photos come from its camera answer.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.UploadCarInfoActivity;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.Util.SharedData;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareInDayDetailActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** To the detail of the term at that position, at the first store, returning there. */
    private void openDetail(int term) {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("to_in_day_lin");
        driver.item("city_lv", 0);
        driver.item("store_lv", 0);
        driver.item("type_lv", 0);
        // The confirm alert shown after the type is picked must be accepted before the rent terms
        // can be chosen.
        driver.tap("alert_ok_btn");
        driver.item("lv", term);
        driver.tap("same_store_lin");
        driver.tap("user_car_btn");
        assertTrue(driver.current() instanceof ShareInDayDetailActivity);
    }

    private JsonArray orders() {
        return driver.server.data.getAsJsonArray("in_day_orders");
    }

    @Test
    public void booksFindsTheCarAndUnlocksItAfterThePhotos() {
        openDetail(0);
        assertEquals("浙A·E2001", driver.text("license_num_tv"));
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("租车成功", driver.newToast());
        // The order object is kept and read again after the unlock, so the check there relies on
        // the server changing the stored order in place.
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("D1", order.get("source_id").getAsString());
        assertEquals("F1", order.get("fee_setting_id").getAsString());
        assertEquals(720, order.get("cost").getAsInt());
        // After booking, the same button switches to photo unlocking.
        assertEquals("拍照开锁", driver.text("appoint_btn"));

        driver.tap("find_car_tv");
        assertEquals("寻车成功", driver.newToast());
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        // Each side's tap asks for the camera, and AppDriver.takePicture writes placeholder.png to
        // the requested output and answers RESULT_OK.
        for (String side : new String[]{"right_image_iv", "left_image_iv", "driverseat_image_iv", "behind_image_iv"}) {
            driver.tap(side);
        }
        driver.tap("commit_btn");
        assertEquals("开锁成功", driver.newToast());
        // A successful unlock leaves the app on the home screen.
        assertTrue(driver.current() instanceof MainActivity);
        assertEquals(1, order.get("order_state").getAsInt());
    }

    @Test
    public void theUnlockCanBeTriedAgainAfterAFailedFixAndAfterLeavingThePhotos() {
        openDetail(0);
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("租车成功", driver.newToast());
        // loseLocation() clears the GPS fix and turns both providers off, so the unlock cannot
        // locate the car.
        driver.loseLocation();
        driver.tap("appoint_btn");
        assertEquals("获取当前位置失败", driver.newToast());
        // The button must stay clickable after the failed fix, so the user can try again.
        assertTrue(driver.view("appoint_btn").isClickable());

        // A network fix is not GPS, so the screen locates a second time before the photos.
        driver.networkLocation();
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        // Going back from the photo screen without uploading must leave the unlock open to a
        // second try.
        driver.back();
        assertTrue(driver.view("appoint_btn").isClickable());
    }

    @Test
    public void aDepositShortOfTheTermSendsTheUserToRecharge() {
        // Term position 1 asks for a deposit of 2000元, which this user lacks.
        openDetail(1);
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("共享押金不足2000元,请前去充值", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof MyWalletActivity);
        // The refusal books nothing, so the server's order list stays empty.
        assertEquals(0, orders().size());
    }

    @Test
    public void anotherCheckCodeShowsTheServersMessageAndBooksNothing() {
        openDetail(0);
        // The user is switched only after the detail screen is open, so the booking request goes
        // out as another user.
        SharedData.getInstance().set("user_id", "U2");
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("无法租用该车型", driver.newToast());
        assertTrue(driver.current() instanceof ShareInDayDetailActivity);
        assertEquals(0, orders().size());
    }
}
