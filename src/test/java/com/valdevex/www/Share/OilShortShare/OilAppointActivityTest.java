/*
 * Drives the oil short-rent booking screen through AppDriver and checks the result against the
 * server data the driver holds. One test switches to the second car of the first store, unticks
 * the no-deductible and reads back the saved order. The other moves every oil car off the pick-up
 * store and checks that the screen stays open, empty, silent and without errors.
 */
package com.valdevex.www.Share.OilShortShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OilAppointActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
        // The handler set by the empty-store test is global to RxJava, so it is cleared here;
        // otherwise it would keep swallowing errors in later tests.
        RxJavaPlugins.setErrorHandler(null);
    }

    /** To the short rent of the first oil store's cars. */
    private void openAppoint() {
        driver.loggedIn().start();
        driver.tap("oil_share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        driver.item("type_lv", 0);
        driver.tap("alert_ok_btn");
    }

    @Test
    public void showsTheFuelLeftOfTheCarOnScreenAndBooksItWithoutTheNoDeductibleOnceUnticked() {
        openAppoint();
        assertEquals("浙A·Y3001", driver.text("license_num_tv"));
        assertEquals("油量剩余76%", driver.text("oil_tv"));
        assertEquals(View.GONE, driver.view("battery_iv").getVisibility());
        assertEquals("￥15", driver.text("deduction_tv"));

        ((ViewPager) driver.view("car_vp")).setCurrentItem(1);
        assertEquals("浙A·Y3002", driver.text("license_num_tv"));
        assertEquals("油量剩余45%", driver.text("oil_tv"));
        // Unticking this box is what makes the saved order carry no_deductible "0".
        driver.tap("check_iv");
        driver.tap("appoint_btn");
        assertEquals("预约成功", driver.newToast());
        assertTrue(driver.current() instanceof OilBeginUseCarActivity);
        assertEquals("浙A·Y3002", driver.text("license_num_tv"));
        // The booking is the first entry of share_orders, and its ids tie it to the second car and
        // to the two stores.
        JsonObject order = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject();
        assertEquals("OC2", order.get("source_id").getAsString());
        assertEquals("OS1", order.get("fetch_store").getAsString());
        assertEquals("OS2", order.get("return_store").getAsString());
        assertEquals("0", order.get("no_deductible").getAsString());
    }

    @Test
    public void aPickUpStoreWithNoCarsShowsNoCar() {
        // What a device's app would crash on.
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver land in this list instead of the default handler, so an
        // empty list at the end means none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        for (JsonElement car : driver.server.data.getAsJsonArray("oil_cars")) {
            // With every car on OS2, the pick-up store reached in openAppoint has nothing to show.
            car.getAsJsonObject().addProperty("store_id", "OS2");
        }
        openAppoint();
        assertTrue(driver.current() instanceof OilAppointActivity);
        assertEquals("凤起路加油站网点", driver.text("lease_lo_tv"));
        assertEquals("", driver.text("license_num_tv"));
        assertNull(driver.newToast());
        assertEquals(List.of(), crashes);
    }
}
