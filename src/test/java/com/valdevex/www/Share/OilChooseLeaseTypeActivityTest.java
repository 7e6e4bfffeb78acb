/*
 * Opens the first oil store's rent types and checks three things: the list, that rebinding rows
 * does not duplicate a note, and that each type's billing notice must be confirmed before its
 * screen opens. Cancelling stays on the list, while confirming short rent opens its booking with
 * both stores.
 */
package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.OilShortShare.OilAppointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class OilChooseLeaseTypeActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void listsTheStoresRentTypesAndOpensShortRentOnceItsNoticeIsConfirmed() {
        driver.start();
        driver.tap("oil_share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        ListView types = (ListView) driver.view("type_lv");
        // Three rent types are listed for this store.
        assertEquals(3, types.getCount());
        assertEquals("短租", driver.text("title_tv"));
        // A redrawn list reuses its rows: the notes row shows each line once.
        ((BaseAdapter) types.getAdapter()).notifyDataSetChanged();
        driver.settle();
        assertEquals(1, Collections.frequency(AppDriver.texts(types), "取车前请拍摄车辆四周照片"));

        driver.item("type_lv", 1);
        assertEquals("使用长租前,请您仔细阅读计费规则", driver.text("alert_msg_tv"));
        driver.tap("alert_cancel_btn");
        // Cancel closes the notice and stays on the list.
        assertNull(driver.dialog());
        assertTrue(driver.current() instanceof OilChooseLeaseTypeActivity);

        driver.item("type_lv", 0);
        assertEquals("使用短租前,请您仔细阅读计费规则", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof OilAppointActivity);
        // Short rent keeps the fetch and return stores picked on the map.
        assertEquals("凤起路加油站网点", driver.text("lease_lo_tv"));
        assertEquals("湖滨加油站网点", driver.text("g_lo_tv"));
    }
}
