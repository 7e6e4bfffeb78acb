/*
 * Drives the used-car list the way a user would, through AppDriver: before each test the app
 * starts, the update offer is declined and the buy icon is tapped, so every test begins on
 * OldCarListActivity. The tests then tap, type and read views by id name and check the rows
 * against the cars the stub server holds. Each test instance builds its own driver and server, and
 * stop() shuts that server down.
 */
package com.valdevex.www.Buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OldCarListActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openList() {
        driver.start();
        driver.tap("buy_iv");
    }

    @After
    public void stop() {
        driver.stop();
    }

    /** The list's rows, its header and footer aside. */
    private int cars() {
        // The adapter counts the header and footer too, so a count of 5 means the 3 cars the first
        // test expects.
        return ((OldCarListActivity) driver.current()).lv.getAdapter().getCount() - 2;
    }

    @Test
    public void listsTheCarsOpensOneWithItsPhotosAndDialsTheService() {
        assertEquals(3, cars());
        // The position goes straight to performItemClick, so it counts any header row the list
        // adds.
        driver.item("mFilterContentView", 2);
        assertTrue(driver.current() instanceof OldCarDetailActivity);
        assertEquals("丰田 卡罗拉 2019款 1.2T 自动GL-i", driver.text("car_name_tv"));
        assertEquals("车源编号 CY20240002", driver.text("car_number"));
        assertEquals("/3", driver.text("image_count_tv"));
        driver.tap("call_service_btn");
        // The dial intent names no component, so AppDriver records it in outside instead of
        // opening a screen, and the detail screen stays on top.
        assertEquals(Intent.ACTION_DIAL, driver.outside.getAction());
        assertEquals("tel:4008001234", driver.outside.getDataString());
        driver.back();
        driver.tap("search_re");
        driver.type("search_edit", "雅阁");
        driver.tap("search_tv");
        // text() reads the first view with this id on the current screen, which here is the first
        // car the search found.
        assertEquals("本田 雅阁 2020款 260TURBO 豪华版", driver.text("car_name_tv"));
    }

    @Test
    public void eachTabsChoiceNarrowsTheListAndNamesTheTab() {
        driver.tap("filter_tab2");
        driver.item("filter_lv", 2);
        assertEquals("10-20万", driver.text("filter_tab2"));
        assertEquals(1, cars());
        driver.tap("filter_tab1");
        driver.item("filter_lv", 1);
        // 大众's only car costs less than 10万.
        assertEquals(0, cars());
        driver.tap("filter_tab2");
        // Choices add up: brand position 1 is kept while the price moves to position 0, and one
        // car is left.
        driver.item("filter_lv", 0);
        assertEquals(1, cars());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyPicture() {
        driver.tap("search_re");
        // The empty picture stays hidden until a search has answered with no cars.
        assertEquals(View.GONE, driver.view("empty_iv").getVisibility());
        driver.type("search_edit", "宝马");
        driver.tap("search_tv");
        assertEquals(View.VISIBLE, driver.view("empty_iv").getVisibility());
    }
}
