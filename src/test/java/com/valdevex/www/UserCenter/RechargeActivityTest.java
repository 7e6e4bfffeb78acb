/*
 * Checks balance recharge from the wallet. @Before logs in and opens the recharge screen. The
 * tests cover an order whose Alipay payment comes back unpaid, amounts that are refused before any
 * order is made, and a paid recharge that reloads the wallet. PayTask.answerPaid decides Alipay's
 * answer.
 */
package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openRecharge() {
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("balance_recharge_iv");
    }

    @After
    public void stop() {
        // answerPaid is static, so it is reset after each test; otherwise a paid answer would
        // carry over into the next one.
        PayTask.answerPaid = false;
        driver.stop();
    }

    @Test
    public void showsTheHintAndMakesAnOrderThatAlipayLeavesUnpaid() {
        assertEquals("充值金额可用于支付租车及共享用车费用", driver.text("msg_tv"));
        driver.type("money_edit", "50");
        driver.tap("recharge_btn");
        // With answerPaid false the payment fails, the screen stays, and the order made before
        // paying is still kept.
        assertEquals("充值失败", driver.newToast());
        assertTrue(driver.current() instanceof RechargeActivity);
        JsonObject order = driver.server.data.getAsJsonArray("recharge_orders").get(0).getAsJsonObject();
        assertEquals("balance", order.get("type").getAsString());
        // The amount is stored as a number and compared exactly, with a delta of 0.
        assertEquals(50, order.get("money").getAsDouble(), 0);
    }

    @Test
    public void refusesAnEmptyAmountOrOneStartingWithZero() {
        driver.tap("recharge_btn");
        assertEquals("请输入正确的充值金额", driver.newToast());
        // "0.5" starts with a zero and is refused like the empty field.
        driver.type("money_edit", "0.5");
        driver.tap("recharge_btn");
        assertEquals("请输入正确的充值金额", driver.newToast());
        // Neither refused amount creates a recharge order.
        assertEquals(0, driver.server.data.getAsJsonArray("recharge_orders").size());
    }

    @Test
    public void aPaidRechargeReloadsTheWallet() {
        PayTask.answerPaid = true;
        // The backend learns of the payment from Alipay itself, not from the app.
        driver.server.data.getAsJsonObject("wallets").getAsJsonObject("U1").addProperty("balance", 138.5);
        driver.type("money_edit", "50");
        driver.tap("recharge_btn");
        assertEquals("充值成功", driver.newToast());
        assertTrue(driver.current() instanceof MyWalletActivity);
        // 138.50 is the earlier 88.50 plus the 50 recharged, read back when the wallet reloads.
        assertEquals("138.50", driver.text("balance_tv"));
    }
}
