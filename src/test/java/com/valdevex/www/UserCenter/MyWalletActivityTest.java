/*
 * Checks the wallet screen for a logged-in user, covering the amounts, points and reminder rows.
 * It also checks that the wallet row sends a logged-out user to login.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevex.www.AppDriver;
import com.valdevex.www.Login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void showsBalanceDepositsPointsAndReminders() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        MyWalletActivity wallet = (MyWalletActivity) driver.current();
        // Money amounts are shown with two decimals, and points as a whole number.
        assertEquals("88.50", driver.text("balance_tv"));
        assertEquals("2000.00", driver.text("lease_deposit_tv"));
        assertEquals("150.00", driver.text("share_deposit_tv"));
        assertEquals("320", driver.text("credit_tv"));
        // remind_lin holds one child view per reminder, and two are expected.
        assertEquals(2, wallet.remind_lin.getChildCount());
    }

    @Test
    public void withoutAUserTheWalletRowOpensTheLogIn() {
        driver.start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
