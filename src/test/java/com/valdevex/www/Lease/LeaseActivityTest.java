/*
 * Walks the lease screen, which is opened from home: it checks banner paging, visits the city and
 * store pickers and returns, sets the start and return times in the platform's date and time
 * dialogs, and reads the day count. It then goes on to the car choice and back home. The dialogs'
 * OK is the platform id button1, which view() looks up in the android package when the app has no
 * such id. view() also searches the showing dialog before the screen behind it.
 */
package com.valdevex.www.Lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.drawable.ColorDrawable;

import com.valdevex.www.AppDriver;
import com.valdevex.www.R;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaseActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void showsTheBannerOpensThePickersCountsTheDaysAndGoesOnToTheCars() {
        driver.start();
        driver.tap("lease_iv");
        LeaseActivity lease = (LeaseActivity) driver.current();
        // The stand-in's three lease banners; paging back from the first shows the last.
        assertEquals(3, lease.indicator_lin.getChildCount());
        lease.banner_vp.setCurrentItem(lease.banner_vp.getCurrentItem() - 1);
        // The third indicator, index 2, must be the one drawn green.
        assertEquals(lease.getResources().getColor(R.color.green),
                ((ColorDrawable) lease.indicator_lin.getChildAt(2).getBackground()).getColor());

        driver.tap("select_city_lin");
        assertTrue(driver.current() instanceof SelectCityActivity);
        driver.back();
        driver.tap("g_select_shop_lin");
        assertTrue(driver.current() instanceof SelectStoreActivity);
        driver.back();

        driver.tap("picker_time_re");
        ((DatePickerDialog) driver.dialog()).updateDate(2030, 0, 10);
        // OK on a date dialog leads to a time dialog, so the next dialog() returns the
        // TimePickerDialog.
        driver.tap("button1");
        ((TimePickerDialog) driver.dialog()).updateTime(10, 0);
        driver.tap("button1");
        driver.tap("g_time_re");
        ((DatePickerDialog) driver.dialog()).updateDate(2030, 0, 13);
        driver.tap("button1");
        ((TimePickerDialog) driver.dialog()).updateTime(12, 0);
        driver.tap("button1");
        // date_tv keeps the start date in MM月dd日 form, while g_time_tv shows the return time.
        assertEquals("01月10日", driver.text("date_tv"));
        assertEquals("12:00", driver.text("g_time_tv"));
        // Three days and two hours: the begun day counts.
        assertEquals("4天", driver.text("lease_day_tv"));

        driver.tap("commit_btn");
        assertTrue(driver.current() instanceof ChooseCarActivity);
        driver.back();
        // back_iv finishes the lease screen, and settle() closes it so that MainActivity resumes.
        driver.tap("back_iv");
        assertTrue(driver.current() instanceof MainActivity);
    }
}
