/*
 * Sends one problem report from the electric share screen's service entry. The test ticks problem
 * types, enters a plate and a detail text, attaches a picture, commits, and checks the entry
 * stored in share_feedback.
 */
package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void sendsTheTickedTypesPlateDetailAndPicture() {
        driver.loggedIn().start();
        driver.tap("share_iv");
        driver.tap("service_iv");
        assertTrue(driver.current() instanceof ProblemFeedbackActivity);
        // Types 2, 5 and 1 are ticked, then the second tap on 1 unticks it, so only 2 and 5 are
        // sent, in the order ticked, as "2,5".
        driver.tap("check_two_lin");
        driver.tap("check_five_lin");
        driver.tap("check_one_lin");
        driver.tap("check_one_lin");
        driver.type("car_number_edit", "浙A·D1001");
        driver.type("detail_edit", "电量显示不准");
        driver.tap("upload_pic_iv");
        driver.tap("commit_btn");
        assertEquals("反馈成功", driver.newToast());
        // After success the app returns to ElectricShareActivity, the screen the feedback was
        // opened from.
        assertTrue(driver.current() instanceof ElectricShareActivity);
        JsonObject feedback = driver.server.data.getAsJsonArray("share_feedback").get(0).getAsJsonObject();
        assertEquals("2,5", feedback.get("problem_type_id").getAsString());
        assertEquals("浙A·D1001", feedback.get("license_plate_number").getAsString());
        assertEquals("电量显示不准", feedback.get("problem_explains").getAsString());
        // The picture from upload_pic_iv is only checked to be non-empty.
        assertFalse(feedback.get("problem_image").getAsString().isEmpty());
    }
}
