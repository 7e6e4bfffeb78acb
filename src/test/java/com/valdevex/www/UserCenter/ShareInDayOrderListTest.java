/*
 * Checks the in-day order list: the empty view, pull-down refresh, paging from the footer and
 * which detail screen each row opens. addOrder seeds orders of U1 in the test server's
 * in_day_orders before the list opens or between refreshes, and rows counts what the list's
 * adapter shows. A page holds five orders, as the seven-order test shows.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareInDayOrderListTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    /** An in-day order of U1 as a booking leaves it, with the car type when one is given. */
    private void addOrder(String orderNo, String carType) {
        JsonObject order = new Gson().fromJson("{order_no:" + orderNo + ",customer_id:U1,source_id:D1,fetch_store:L1,"
                + "return_store:L1,fee_setting_id:F1,no_deductible:'1',cost:720,order_time:1700000000000,order_state:0}", JsonObject.class);
        if (carType != null) {
            // car_type is stored as a number, not as the string passed in; null leaves the field
            // out, the plain kind of order.
            order.addProperty("car_type", Integer.parseInt(carType));
        }
        driver.server.data.getAsJsonArray("in_day_orders").add(order);
    }

    private void openList() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("my_order_lin");
        driver.tap("share_in_day_re");
    }

    /** The rows, the list's header and footer aside. */
    private int rows() {
        // The adapter counts the header and footer as well, so 2 is taken off: one order gives 3 -
        // 2 = 1.
        return ((ListView) driver.view("lv")).getAdapter().getCount() - 2;
    }

    @Test
    public void anEmptyListFillsOnRefreshAndARowOpensItsOrder() {
        openList();
        // With no orders the empty view shows.
        assertEquals(View.VISIBLE, driver.view("empty_lin").getVisibility());
        addOrder("LD20001", null);
        driver.pullDown("lv");
        assertEquals(View.GONE, driver.view("empty_lin").getVisibility());
        assertEquals(1, rows());
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof ShareInDayOrderDetailActivity);
        assertEquals("浙A·E2001", driver.text("license_num_tv"));
        // The order goes away: a refresh empties the list and its header closes.
        driver.back();
        // The order is removed on the server only; the list changes just on the next pull-down.
        driver.server.data.getAsJsonArray("in_day_orders").remove(0);
        driver.pullDown("lv");
        assertEquals(View.VISIBLE, driver.view("empty_lin").getVisibility());
        assertEquals(View.GONE, driver.view("xlistview_header_text").getVisibility());
    }

    @Test
    public void morePagesLoadFromTheFooterAndARefreshStartsAgainAtPageOne() {
        // Seven orders: five on page one, two more from the footer.
        for (int i = 1; i <= 7; i++) {
            addOrder("LD2000" + i, null);
        }
        openList();
        assertEquals(5, rows());
        driver.tap("xlistview_footer_text");
        assertEquals(7, rows());
        // Once every order is loaded the footer hides; a refresh goes back to page one and shows
        // it again.
        assertEquals(View.GONE, driver.view("xlistview_footer_text").getVisibility());
        driver.pullDown("lv");
        assertEquals(5, rows());
        assertEquals(View.VISIBLE, driver.view("xlistview_footer_text").getVisibility());
    }

    @Test
    public void theCarTypeDecidesWhatARowOpens() {
        addOrder("XX20001", "3");
        addOrder("LX20002", "1");
        addOrder("LD20003", null);
        openList();
        // Rows 3, 2 and 1 hold the car types 3, 1 and none, the reverse of the order they were
        // added; type 3 opens nothing and leaves the list showing.
        driver.item("lv", 3);
        assertEquals("无效订单", driver.newToast());
        assertTrue(driver.current() instanceof ShareInDayOrderList);
        driver.item("lv", 2);
        assertTrue(driver.current() instanceof LuxuryOrderDetailActivity);
        assertEquals("豪车订单详情", driver.text("topbar_title"));
        driver.back();
        driver.item("lv", 1);
        // Compares the exact class, so a subclass of the detail screen would not pass.
        assertEquals(ShareInDayOrderDetailActivity.class, driver.current().getClass());
    }
}
