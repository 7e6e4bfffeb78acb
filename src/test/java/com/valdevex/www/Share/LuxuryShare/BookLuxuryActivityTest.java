/*
 * Books a luxury car from the first luxury store, reached through the wallet, covering the term
 * picker, the car pager, the deposit check and server refusals. book taps through the term, the
 * booking and the confirm dialog, and orders land in the server's in_day_orders. The term list
 * belongs to the car showing in car_vp, so changing the page changes what can be booked.
 */
package com.valdevex.www.Share.LuxuryShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.UserCenter.MyWalletActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookLuxuryActivityTest {
    private final AppDriver driver = new AppDriver();

    /** To the cars of the first luxury store. */
    @Before
    public void openStore() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("to_luxury_lin");
        driver.item("city_lv", 0);
        driver.item("store_lv", 0);
        assertTrue(driver.current() instanceof BookLuxuryActivity);
    }

    @After
    public void stop() {
        driver.stop();
    }

    private JsonArray orders() {
        return driver.server.data.getAsJsonArray("in_day_orders");
    }

    /**
     * term is a position in the term list of the car currently shown.
     */
    private void book(int term) {
        driver.tap("lease_type_lin");
        driver.item("lv", term);
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
    }

    @Test
    public void booksTheCarOnScreenForThePickedTerm() {
        book(0);
        assertEquals("下单成功,请到共享天天租订单查看", driver.newToast());
        assertTrue(driver.current() instanceof MainActivity);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("X1", order.get("source_id").getAsString());
        assertEquals("LF1", order.get("fee_setting_id").getAsString());
        // Term 0 for car X1 uses fee setting LF1 and costs 1300; car_type is sent as 1.
        assertEquals(1300, order.get("cost").getAsInt());
        assertEquals(1, order.get("car_type").getAsInt());
    }

    @Test
    public void thePickedTermComesBackToTheBooking() {
        driver.tap("lease_type_lin");
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof BookLuxuryActivity);
        assertEquals("3天租", driver.text("rules_title_tv"));
        // The picked term's title, cost text and deduction come back to the booking screen.
        assertEquals("租金3300.00,押金5000.00,不计免赔200.00", driver.text("expandable_text"));
        assertEquals("200.00", driver.text("deduction_tv"));
    }

    @Test
    public void theTermsAreThoseOfTheCarOnScreen() {
        ((ViewPager) driver.view("car_vp")).setCurrentItem(1);
        assertEquals("浙A·H8002", driver.text("license_num_tv"));
        driver.tap("lease_type_lin");
        // The second car offers a single term.
        assertEquals(1, ((ListView) driver.view("lv")).getCount());
    }

    @Test
    public void aDepositShortOfTheTermSendsTheUserToTheWallet() {
        book(1);
        // Term 1 asks for a 5000 deposit, which the user falls short of, so the dialog leads to
        // the wallet and no order is made.
        assertEquals("共享押金不足5000元,请前去充值", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof MyWalletActivity);
        assertEquals(0, orders().size());
    }

    @Test
    public void aBookingWantsADurationForTheTypeOfTheCarOnScreen() {
        driver.tap("appoint_btn");
        assertEquals("请先选择租车时长", driver.newToast());
        assertNull(driver.dialog());
        driver.tap("lease_type_lin");
        driver.item("lv", 0);
        ((ViewPager) driver.view("car_vp")).setCurrentItem(1);
        assertEquals("租车时长", driver.text("rules_title_tv"));
        driver.tap("appoint_btn");
        assertEquals("请先选择租车时长", driver.newToast());
        assertNull(driver.dialog());
    }

    @Test
    public void anotherCheckCodeShowsTheServersMessageAndBooksNothing() {
        driver.tap("lease_type_lin");
        driver.item("lv", 0);
        // Removing the fee setting makes the server refuse. Its message matches the local no-term
        // toast, but it arrives only after the confirm dialog, so it is the server's reply.
        driver.server.data.getAsJsonArray("luxury_fee_settings").remove(0);
        driver.tap("appoint_btn");
        driver.tap("alert_ok_btn");
        assertEquals("请先选择租车时长", driver.newToast());
        assertTrue(driver.current() instanceof BookLuxuryActivity);
        assertEquals(0, orders().size());
    }
}
