package com.valdevex.www.UserCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valdevex.www.AppDriver;
import com.valdevex.www.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareDepositRechargeActivityTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void openRecharge() {
        // The taps go user icon, wallet, share recharge icon, ending on the recharge screen that
        // each test starts from.
        driver.loggedIn().start();
        driver.tap("user_iv");
        driver.tap("wallet_lin");
        driver.tap("share_recharge_iv");
    }

    @After
    public void stop() {
        // answerPaid is static, so it is reset here; otherwise a paid answer from one test could
        // carry into the next.
        PayTask.answerPaid = false;
        driver.stop();
    }

    private JsonArray orders() {
        // The test server's record of recharge orders; every test makes at most one, so the tests
        // read index 0.
        return driver.server.data.getAsJsonArray("recharge_orders");
    }

    @Test
    public void paysTheNeededDepositByAlipayWhichAnswersUnpaid() {
        // With no other amount typed, the screen offers the needed deposit of 150.0, and that same
        // amount is what gets ordered.
        assertEquals("150.0", driver.text("need_recharge_tv"));
        driver.tap("recharge_btn");
        assertEquals("支付失败", driver.newToast());
        assertTrue(driver.current() instanceof ShareDepositRechargeActivity);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals("sharedeposit", order.get("type").getAsString());
        assertEquals(150, order.get("money").getAsDouble(), 0);
    }

    @Test
    public void refusesAnEmptyOtherAmountOrOneStartingWithZero() {
        driver.tap("other_money_edit");
        driver.tap("recharge_btn");
        assertEquals("请输入正确的充值金额", driver.newToast());
        // An empty field and "05", with its leading zero, are both refused.
        driver.type("other_money_edit", "05");
        driver.tap("recharge_btn");
        assertEquals("请输入正确的充值金额", driver.newToast());
        // Neither refused input reaches the server.
        assertEquals(0, orders().size());
    }

    @Test
    public void paysATypedAmountWithCentsByAlipay() {
        driver.tap("other_money_edit");
        driver.type("other_money_edit", "12.5");
        driver.tap("recharge_btn");
        assertEquals("支付失败", driver.newToast());
        // Cents are kept: 12.5 typed is 12.5 ordered.
        assertEquals(12.5, orders().get(0).getAsJsonObject().get("money").getAsDouble(), 0);
    }

    @Test
    public void alipayPaidClosesBackToTheWallet() {
        PayTask.answerPaid = true;
        driver.tap("recharge_btn");
        assertEquals("支付成功", driver.newToast());
        assertTrue(driver.current() instanceof MyWalletActivity);
    }

    @Test
    public void wechatsAnswerComesBackThroughWXPayEntryActivity() {
        driver.tap("wx_re");
        driver.tap("recharge_btn");
        // Choosing wx_re records the order with payType "1".
        assertEquals("1", orders().get(0).getAsJsonObject().get("payType").getAsString());
        // No WeChat app on the device: nothing is paid and nothing answers.
        assertNull(driver.newToast());
        // A cancel answer shows a failure and leaves the user on the recharge screen, so the same
        // order can still be paid.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("充值失败", driver.newToast());
        assertTrue(driver.current() instanceof ShareDepositRechargeActivity);
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("充值成功", driver.newToast());
        assertTrue(driver.current() instanceof MyWalletActivity);
    }

    /** Plays WeChat: it opens the app's WXPayEntryActivity with the payment's outcome. */
    private void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.valdevex.www";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(driver.current(), args);
        // Settles the app so that the caller can check the toast and the current screen right
        // after.
        driver.settle();
    }
}
