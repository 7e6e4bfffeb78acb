/*
 * Logs in on the login screen, which a logged-out user reaches by tapping the name in the drawer.
 * A code is asked for by phone and then typed in, and the server's answers show as toasts.
 */
package com.valdevex.www.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdevex.www.AppDriver;
import com.valdevex.www.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void openLogin() {
        driver.start();
        driver.tap("user_iv");
        driver.tap("user_name_tv");
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void logsInWithTheCodeSentAndShowsThePhoneInTheDrawer() {
        driver.type("phone_edit", "13800000001");
        driver.tap("code_tv");
        // newToast() returns null when no toast was shown since its last call, so this also proves
        // that tapping code_tv got an answer.
        assertEquals("验证码已发送", driver.newToast());
        driver.type("code_edit", "246810");
        driver.tap("login_btn");
        assertTrue(driver.current() instanceof MainActivity);
        // Once login finishes LoginActivity, settle() closes it and the drawer on MainActivity
        // shows the phone.
        assertEquals("13800000001", driver.text("user_name_tv"));
    }

    @Test
    public void wrongCodeAndEmptyPhoneShowTheServersMessage() {
        driver.type("phone_edit", "13800000001");
        driver.tap("code_tv");
        driver.type("code_edit", "111111");
        driver.tap("login_btn");
        assertEquals("验证码错误", driver.newToast());
        // The empty phone goes to the server, and its refusal arrives as the toast.
        driver.type("phone_edit", "");
        driver.tap("code_tv");
        assertEquals("请输入手机号", driver.newToast());
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
