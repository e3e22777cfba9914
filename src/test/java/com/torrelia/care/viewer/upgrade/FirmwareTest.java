/*
 * A Robolectric test that signs in, opens camera D30001's settings from its row and walks the
 * check, download and upgrade screens in order. It checks each screen's class and visible state,
 * and ends on the host cloud reporting firmware version 3.3.0 for the camera.
 */
package com.torrelia.care.viewer.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvevan.client.host.HostCloud;
import com.torrelia.care.viewer.AppDriver;
import com.torrelia.care.viewer.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A camera's firmware checked, downloaded and upgraded from its settings. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest {

    /**
     * Clears sticky EventBus events so none from an earlier test reach these screens.
     */
    @Before
    public void setUp() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The settings of the camera, from its row's settings icon in the device list. */
    static Activity settingsOf(String deviceId) {
        // Returns whatever activity the settings icon opened, without checking its class.
        Activity main = AppDriver.startSignedIn("U10001");
        AppDriver.tapInDeviceRow(main, deviceId, R.id.setting_menu_img);
        return AppDriver.next(main);
    }

    @Test
    public void aNewerFirmwareIsCheckedDownloadedAndUpgradedTo() {
        // The phone on the home Wi-Fi, the LAN of the cameras.
        AppDriver.joinWifi("HomeNet", 0);
        Activity settings = settingsOf("D30001");
        AppDriver.tap(settings, R.id.update_btn);
        Activity check = AppDriver.next(settings);
        assertEquals(CheckVersionActivity.class, check.getClass());
        // The check screen marks a newer version as available.
        assertTrue(check.findViewById(R.id.new_version_iv).isShown());
        // the card is there: no "no SD card" beside the download
        assertFalse(check.findViewById(R.id.unable_upgrade_tips_tv).isShown());

        // The download screen is already complete when it becomes the next activity, with the bar
        // at 100, "100%" and the upgrade button shown.
        AppDriver.tap(check, R.id.start_download_btn);
        Activity download = AppDriver.next(check);
        assertEquals(DownLoadFirmwareActivity.class, download.getClass());
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.download_progressBar)).getProgress());
        assertEquals("100%", ((TextView) download.findViewById(R.id.download_progress_tv)).getText().toString());
        assertTrue(download.findViewById(R.id.start_upgrade_btn).isShown());

        AppDriver.tap(download, R.id.start_upgrade_btn);
        Activity upgrade = AppDriver.next(download);
        assertEquals(UpgradeFirmwareActivity.class, upgrade.getClass());
        // The upgrade screen shows success at 100%, and the fixture's device info now reports
        // version 3.3.0.
        assertTrue(upgrade.findViewById(R.id.upgrade_success_btn).isShown());
        assertEquals("100%", ((TextView) upgrade.findViewById(R.id.upgrade_progress_tv)).getText().toString());
        assertEquals("3.3.0", HostCloud.get().device("D30001").optJSONObject("info").optString("appVersion"));
    }
}
