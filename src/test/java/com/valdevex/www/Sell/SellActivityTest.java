/*
 * Submits a seller's phone on the sell screen, opened from home. It checks the banner indicator
 * and the service phone, then reads the stub server's data to see which phones reached it. A
 * refused empty phone leaves no sell_requests key in that data.
 */
package com.valdevex.www.Sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SellActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openSell() {
        driver.start();
        driver.tap("sell_iv");
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void showsTheBannerAndThePhoneAndSendsTheSellersPhone() {
        SellActivity sell = (SellActivity) driver.current();
        // The stand-in's two sell banners.
        assertEquals(2, sell.indicator_lin.getChildCount());
        assertEquals("想了解更多?请致电 4008001234", driver.text("know_more_tv"));
        driver.type("phone_edit", "13900000002");
        driver.tap("sell_btn");
        assertEquals("提交成功,我们会尽快与您联系", driver.newToast());
        // The server keeps each phone it accepts in the sell_requests array, so index 0 is this
        // test's only submission.
        assertEquals("13900000002", driver.server.data.getAsJsonArray("sell_requests").get(0).getAsString());
    }

    @Test
    public void anEmptyPhoneIsRefusedWithTheServersMessage() {
        driver.tap("sell_btn");
        assertEquals("请输入手机号", driver.newToast());
        assertFalse(driver.server.data.has("sell_requests"));
    }
}
