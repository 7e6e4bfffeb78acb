package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.OilShortShare.OilAppointActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(3, ((ListView) driver.view("type_lv")).getCount());
        assertEquals("短租", driver.text("title_tv"));

        driver.item("type_lv", 1);
        assertEquals("使用长租前,请您仔细阅读计费规则", driver.text("alert_msg_tv"));
        driver.tap("alert_cancel_btn");
        assertNull(driver.dialog());
        assertTrue(driver.current() instanceof OilChooseLeaseTypeActivity);

        driver.item("type_lv", 0);
        assertEquals("使用短租前,请您仔细阅读计费规则", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertTrue(driver.current() instanceof OilAppointActivity);
        assertEquals("凤起路加油站网点", driver.text("lease_lo_tv"));
        assertEquals("湖滨加油站网点", driver.text("g_lo_tv"));
    }
}
