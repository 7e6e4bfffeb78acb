/*
 * Picks a city and then the second of its two luxury stores, and checks that the booking screen
 * shows that store, its car and two rule rows.
 */
package com.valdevex.www.Share.LuxuryShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuxurySelectStoreActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void picksCityAndStoreAndOpensTheStoresCars() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("to_luxury_lin");
        driver.item("city_lv", 0);
        assertEquals(2, ((ListView) driver.view("store_lv")).getCount());
        driver.item("store_lv", 1);
        assertTrue(driver.current() instanceof BookLuxuryActivity);
        assertEquals("武林豪车门店", driver.text("lease_lo_tv"));
        assertEquals("浙A·H8003", driver.text("license_num_tv"));
        // Two rule rows are expected for this store's car.
        assertEquals(2, ((ViewGroup) driver.view("rules_lin")).getChildCount());
    }
}
