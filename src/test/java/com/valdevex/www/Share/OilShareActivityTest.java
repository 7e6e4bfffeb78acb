/*
 * Walks the oil share map and the wallet's two oil entries. The map lists oil stores, zooms,
 * relocates and opens feedback, and a tapped store leads to a return-store pick and then to the
 * rent types with both stores in the intent.
 */
package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilShareActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void mapOfOilStoresZoomsAndLocatesAndATappedStoreOpensItsRentTypesWithTheReturnStore() {
        driver.start();
        driver.tap("oil_share_iv");
        assertTrue(AppDriver.texts(driver.current().getWindow().getDecorView()).contains("凤起路加油站网点"));
        driver.tap("zoom_in_re");
        // One zoom-in moves the map from level 15 to 16 around the same centre.
        assertTrue(AppDriver.texts(driver.current().getWindow().getDecorView()).contains("地图 16级 · 中心 30.2741,120.1551"));
        driver.tap("zoom_out_re");
        driver.tap("lopoi_iv");
        // After zooming back out and locating, the map is at level 15 again.
        assertTrue(AppDriver.texts(driver.current().getWindow().getDecorView()).contains("地图 15级 · 中心 30.2741,120.1551"));
        driver.tap("service_iv");
        assertTrue(driver.current() instanceof ProblemFeedbackActivity);
        driver.back();

        driver.item("map_view", 0);
        assertTrue(driver.current() instanceof SelectShareGStoreActivity);
        assertEquals(2, ((ListView) driver.view("lv")).getCount());
        driver.item("lv", 1);
        assertTrue(driver.current() instanceof OilChooseLeaseTypeActivity);
        Intent intent = driver.current().getIntent();
        // The fetch store is the tapped map store and the return store is the list's position 1;
        // ids and names travel as separate extras.
        assertEquals("OS1", intent.getStringExtra("fetch_store_id"));
        assertEquals("凤起路加油站网点", intent.getStringExtra("fetch_store_name"));
        assertEquals("OS2", intent.getStringExtra("g_store_id"));
        assertEquals("湖滨加油站网点", intent.getStringExtra("g_store_name"));
    }

    @Test
    public void theWalletsOilRowsOpenTheOilMap() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("to_oil_short_lin");
        assertTrue(driver.current() instanceof OilShareActivity);
        driver.back();
        driver.tap("to_oil_long_lin");
        // Both wallet rows, short and long, open the same map screen.
        assertTrue(driver.current() instanceof OilShareActivity);
    }
}
