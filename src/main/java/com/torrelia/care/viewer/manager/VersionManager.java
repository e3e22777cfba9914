package com.torrelia.care.viewer.manager;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.UpdateCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.ixvevan.client.constant.UpdateStatus;

/**
 * Asks the SDK whether a camera's firmware can be upgraded and hands the answer to the listener of
 * that check. A listener is told once and then dropped.
 */
public class VersionManager implements UpdateCallback {
    private static VersionManager instance;
    private VersionCheckListener listener;

    /**
     * The SDK's answer to checkVersion for one device.
     */
    public interface VersionCheckListener {
        void onCheckVersionNotice(String deviceId, UpdateMode mode, String version, int need, HmError error);
    }

    private VersionManager() {
        HmSDK.getInstance().addUpdateCallback(this);
    }

    public static synchronized VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    public void checkVersion(String deviceId, VersionCheckListener listener) {
        this.listener = listener;
        HmSDK.getInstance().checkVersion(deviceId);
    }

    @Override
    public void onCheckVersionNotice(String deviceId, UpdateMode updateMode, String downUrl, int fileSize, HmError error) {
        VersionCheckListener current = listener;
        listener = null;
        if (current != null) {
            current.onCheckVersionNotice(deviceId, updateMode, downUrl, fileSize, error);
        }
    }

    @Override
    public void onDownloadVersionStatus(String version, int downloadStatus, HmError error) {
    }

    @Override
    public void onUpdateVersionStatus(String version, UpdateStatus updateStatus, int upgradeProgress, HmError error) {
    }
}
