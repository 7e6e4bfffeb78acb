/*
 * Checks that the four rows of the order menu each open their own list, and that the menu entry
 * sends a logged-out user to login.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyorderActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void theFourRowsOpenTheFourLists() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        assertTrue(driver.current() instanceof MyorderActivity);
        String[] rows = {"lease_re", "share_re", "share_in_day_re", "oil_share_in_day_re"};
        // Each list is paired by index with its row and compared by exact class; back returns to
        // MyorderActivity so the next row can be tapped.
        Class<?>[] lists = {OrderListActivity.class, ShareCarListActivity.class, ShareInDayOrderList.class, OilInDayOrderList.class};
        for (int i = 0; i < rows.length; i++) {
            driver.tap(rows[i]);
            assertEquals(lists[i], driver.current().getClass());
            driver.back();
        }
    }

    @Test
    public void loggedOutTheRowOpensTheLogIn() {
        driver.start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
