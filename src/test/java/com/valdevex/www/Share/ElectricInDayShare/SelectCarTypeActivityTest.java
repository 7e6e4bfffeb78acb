/*
 * Chooses a city, a store and a car type for in-day sharing, reached while logged in through the
 * drawer and the wallet. Each list fills from the server's answer to the choice above it. Picking
 * a type opens the rent-term screen with the chosen city, store and type passed as extras. The
 * coupon path opens the same type picker.
 */
package com.valdevex.www.Share.ElectricInDayShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCarTypeActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openWallet() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void picksCityStoreAndCarTypeAndOpensTheRentTermsWithThem() {
        driver.tap("to_in_day_lin");
        driver.item("city_lv", 0);
        // The first city's three stores are listed once the city is picked.
        assertEquals(3, ((ListView) driver.view("store_lv")).getCount());
        driver.item("store_lv", 1);
        assertEquals(1, ((ListView) driver.view("type_lv")).getCount());
        driver.item("type_lv", 0);
        assertTrue(driver.current() instanceof ShareInDaySelectRentTypeActivity);
        Intent intent = driver.current().getIntent();
        // city_id carries the city's name, not a code.
        assertEquals("杭州市", intent.getStringExtra("city_id"));
        assertEquals("L2", intent.getStringExtra("store_id"));
        assertEquals("城站门店", intent.getStringExtra("store_name"));
        assertEquals("T1", intent.getStringExtra("type_id"));
        assertEquals("北汽EU5", intent.getStringExtra("type"));
    }

    @Test
    public void aSecondStoreShowsOnlyItsOwnCarTypes() {
        driver.tap("to_in_day_lin");
        driver.item("city_lv", 0);
        driver.item("store_lv", 1);
        // The second store's types have not answered yet.
        ListView stores = (ListView) driver.view("store_lv");
        // performItemClick is called directly and not through item(), so no settle or frames run,
        // and the answer for the third store is left waiting on the main looper.
        stores.performItemClick(stores.getAdapter().getView(2, null, stores), 2, 2);
        assertEquals(View.GONE, driver.view("type_lv").getVisibility());
        // settle() runs the waiting answer, and the type list shows the third store's types.
        driver.settle();
        driver.item("type_lv", 0);
        assertEquals("L3", driver.current().getIntent().getStringExtra("store_id"));
        assertEquals("T2", driver.current().getIntent().getStringExtra("type_id"));
    }

    @Test
    public void anInDayCouponOpensTheCarTypes() {
        driver.tap("to_coupon_re");
        // Coupon position 1 is the one that leads to the car types.
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof SelectCarTypeActivity);
    }
}
