/*
 * Walks the electric share map: zooming, relocating, then tapping a store to choose a return store
 * and reach the short-rent booking with both stores and the car filled in.
 */
package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.ElectricShortShare.ShortShareAppointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricShareActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void mapZoomsAndLocatesAndATappedStoreOpensItsBookingWithTheReturnStore() {
        driver.start();
        driver.tap("share_iv");
        driver.tap("zoom_in_re");
        driver.tap("zoom_in_re");
        // Two zoom-ins take the map from level 15 to 17 with the centre unchanged.
        assertTrue(AppDriver.texts(driver.current().getWindow().getDecorView()).contains("地图 17级 · 中心 30.2741,120.1551"));
        driver.tap("zoom_out_re");
        driver.tap("lopoi_iv");
        // One zoom-out leaves level 16, yet after locating the map reads 15, so locating resets
        // the zoom as well as the centre.
        assertTrue(AppDriver.texts(driver.current().getWindow().getDecorView()).contains("地图 15级 · 中心 30.2741,120.1551"));

        driver.item("map_view", 0);
        assertTrue(driver.current() instanceof SelectShareGStoreActivity);
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof ShortShareAppointActivity);
        assertEquals("武林广场网点", driver.text("lease_lo_tv"));
        assertEquals("西湖文化广场网点", driver.text("g_lo_tv"));
        assertEquals("浙A·D1001", driver.text("license_num_tv"));
        // The return store's latitude travels in the intent as g_lat.
        assertEquals(30.2782, driver.current().getIntent().getDoubleExtra("g_lat", 0), 1e-9);
    }
}
