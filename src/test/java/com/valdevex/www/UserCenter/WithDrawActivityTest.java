/*
 * Withdraws the lease deposit of the logged-in test user: the first tap on withdraw_btn submits
 * all 2000.00 and returns to the wallet, which then shows 0.00. A second attempt is refused on the
 * wallet itself, without opening the withdraw screen.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void withdrawsTheLeaseDepositOnTheFirstTapThenFindsTooLittle() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("lease_withdraw_iv");
        assertTrue(driver.current() instanceof WithDrawActivity);
        assertEquals("2000.00", driver.text("money_tv"));
        driver.tap("withdraw_btn");
        assertEquals("提现申请已提交", driver.newToast());
        assertTrue(driver.current() instanceof MyWalletActivity);
        assertEquals("0.00", driver.text("lease_deposit_tv"));
        driver.tap("lease_withdraw_iv");
        assertEquals("当前押金不足", driver.newToast());
        assertTrue(driver.current() instanceof MyWalletActivity);
    }
}
