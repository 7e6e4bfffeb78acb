/*
 * Follows a lease order from the lease screen to payment. Booking shows the economy car type and
 * the date carried over, and the order info shows a one-day lease. The deposit payment fails first
 * and succeeds once PayTask.answerPaid is set. The success screen then leads to the order list and
 * home. answerPaid is static, so stop() resets it before the next test.
 */
package com.valdevex.www.Lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.valdevex.www.AppDriver;
import com.valdevex.www.UserCenter.OrderListActivity;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaseOrderTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        PayTask.answerPaid = false;
        driver.stop();
    }

    @Test
    public void theScreensAfterTheLeaseShowWhatTheyAreHandedAndEndAtHome() {
        driver.start();
        driver.tap("lease_iv");
        // The date is captured before the lease is committed, so the later screens are compared
        // with whatever default the lease screen showed.
        String date = driver.text("date_tv");
        driver.tap("commit_btn");
        driver.tap("book_car_btn");
        assertTrue(driver.current() instanceof BookCarActivity);
        assertEquals("经济型", driver.text("car_name_tv"));
        assertEquals(date, driver.text("date_tv"));
        driver.tap("book_btn");
        assertTrue(driver.current() instanceof OrderInfoActivity);
        assertEquals(date, driver.text("lease_date_tv"));
        assertEquals("1天", driver.text("lease_day_tv"));
        driver.tap("submit_re");
        assertTrue(driver.current() instanceof ConfirmOrderActivity);
        driver.tap("pay_btn");
        assertTrue(driver.current() instanceof PayDepositActivity);
        assertEquals("经济型", driver.text("car_name_tv"));
        driver.tap("pay_btn");
        // newToast() returns only a toast shown since its last call, so this one comes from the
        // failed payment.
        assertEquals("支付失败", driver.newToast());
        assertTrue(driver.current() instanceof PayDepositActivity);
        PayTask.answerPaid = true;
        driver.tap("pay_btn");
        assertTrue(driver.current() instanceof LeaseSuccessActivity);
        driver.tap("check_order_btn");
        assertTrue(driver.current() instanceof OrderListActivity);
        driver.back();
        // to_main_btn must bring the app back to MainActivity as the top screen.
        driver.tap("to_main_btn");
        assertTrue(driver.current() instanceof MainActivity);
    }
}
