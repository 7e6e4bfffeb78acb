/*
 * Checks that a logged-in user's lease orders list under its title and that their only row shows
 * the order number and the state.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void listsTheUsersLeaseOrders() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        driver.tap("lease_re");
        assertEquals("租车订单", driver.text("topbar_title"));
        ListView lv = (ListView) driver.view("lv");
        // One row between the list's header and footer.
        assertEquals(3, lv.getAdapter().getCount());
        // getView at position 1 builds the single order row, whose text holds the order number and
        // the state on two lines.
        assertEquals("订单号 ZC20240001\n已完成", ((TextView) lv.getAdapter().getView(1, null, lv)).getText().toString());
    }
}
