/*
 * Checks the update prompt at launch against the version record on the test server. A newer
 * version offers a dialog, and its OK sends the user outside the app to the download page. With
 * version_code 1 no dialog appears.
 */
package com.valdevex.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.valdevex.www.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void stop() {
        driver.stop();
    }

    @Test
    public void aNewerVersionIsOfferedAndOpensItsDownloadPage() {
        driver.launch();
        assertEquals("发现新版本1.1(当前版本1.0),是否更新?", driver.text("alert_msg_tv"));
        driver.tap("alert_ok_btn");
        assertNull(driver.dialog());
        // driver.outside holds the intent that left the app: a view of the apk's URL on the test
        // server.
        assertEquals(Intent.ACTION_VIEW, driver.outside.getAction());
        assertEquals(driver.server.baseUrl() + "download/valdevex-1.1.apk", driver.outside.getDataString());
    }

    @Test
    public void theAppsOwnVersionIsNotOffered() {
        // With version_code set to 1 the server offers no newer version, so launching shows no
        // dialog.
        driver.server.data.getAsJsonObject("version").addProperty("version_code", 1);
        driver.launch();
        assertNull(driver.dialog());
    }
}
