/*
 * Starts the main screen with no user logged in and checks that its view fields are bound, that
 * the user icon opens the drawer from the start edge and that the drawer then offers login.
 */
package com.valdevex.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void launchesWithBoundViewsAndOpensTheDrawer() {
        MainActivity main = (MainActivity) driver.start();
        assertNotNull(main.lease_iv);
        assertNotNull(main.remind_tv);
        // The drawer starts closed.
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        driver.tap("user_iv");
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("登录/注册", main.user_name_tv.getText().toString());
    }
}
