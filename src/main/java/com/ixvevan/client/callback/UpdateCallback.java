/*
 * Reports three stages of a firmware update. Only the check result names the device; download and
 * upgrade results are keyed by a version string, and each carries an HmError.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.ixvevan.client.constant.UpdateStatus;

/**
 * Firmware check, download and upgrade results.
 */
public interface UpdateCallback {
    void onCheckVersionNotice(String deviceId, UpdateMode updateMode, String downUrl, int fileSize, HmError error);

    void onDownloadVersionStatus(String version, int downloadStatus, HmError error);

    void onUpdateVersionStatus(String version, UpdateStatus updateStatus, int upgradeProgress, HmError error);
}
