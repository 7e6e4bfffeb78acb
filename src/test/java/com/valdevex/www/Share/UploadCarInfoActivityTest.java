/*
 * Checks the photo screen used when an electric short-rent car is unlocked. The test refuses a
 * commit with three photos, accepts one with all four, and checks that each stored side decodes
 * from Base64 to real bytes.
 */
package com.valdevex.www.Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.valdevex.www.AppDriver;
import com.valdevex.www.Share.ElectricShortShare.BeginUseCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadCarInfoActivityTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void sendsTheFourPhotosTakenAndHandsTheResultBack() {
        driver.loggedIn().start();
        driver.tap("share_iv");
        driver.item("map_view", 0);
        driver.item("lv", 1);
        // The first tap books the car and the second starts its use, which opens the photo screen.
        driver.tap("appoint_btn");
        driver.tap("appoint_btn");
        assertTrue(driver.current() instanceof UploadCarInfoActivity);
        driver.tap("right_image_iv");
        driver.tap("left_image_iv");
        driver.tap("driverseat_image_iv");
        // With the rear photo missing, the commit is refused with a toast asking for all four
        // sides, and the screen stays.
        driver.tap("commit_btn");
        assertEquals("请拍摄车辆四个方位的照片", driver.newToast());
        assertTrue(driver.current() instanceof UploadCarInfoActivity);

        driver.tap("behind_image_iv");
        driver.tap("commit_btn");
        // Once all four photos are sent, the result is handed back to BeginUseCarActivity.
        assertTrue(driver.current() instanceof BeginUseCarActivity);
        JsonObject images = driver.server.data.getAsJsonArray("share_orders").get(0).getAsJsonObject().getAsJsonObject("images_0");
        // images_0 stores each photo under its side's name without the "_iv" suffix, and each must
        // decode to at least one byte.
        for (String side : new String[]{"right_image", "left_image", "driverseat_image", "behind_image"}) {
            assertTrue(Base64.decode(images.get(side).getAsString(), Base64.DEFAULT).length > 0);
        }
    }
}
