/*
 * The singleton registers itself as the SDK's update callback when it is first built. checkVersion
 * stores the listener under the device id and asks the SDK to check; onCheckVersionNotice removes
 * that entry and forwards the answer. A second check for the same device before the answer arrives
 * replaces the first listener, and an answer that no listener is waiting for is dropped. Download
 * and upgrade status callbacks do nothing.
 */
package com.torrelia.care.viewer.manager;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.callback.UpdateCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.ixvevan.client.constant.UpdateStatus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Asks the SDK whether a camera's firmware can be upgraded and hands the answer to the listener of
 * that check. A listener is told once and then dropped.
 */
public class VersionManager implements UpdateCallback {
    private static VersionManager instance;
    private final Map<String, VersionCheckListener> listeners = Collections.synchronizedMap(new HashMap<String, VersionCheckListener>());

    /**
     * The SDK's answer to checkVersion for one device.
     */
    public interface VersionCheckListener {
        /**
         * The SDK's download URL arrives in version and its file size in need.
         */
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
        // The listener is stored before the SDK call, so an answer that arrives at once still
        // finds it.
        listeners.put(deviceId, listener);
        HmSDK.getInstance().checkVersion(deviceId);
    }

    @Override
    public void onCheckVersionNotice(String deviceId, UpdateMode updateMode, String downUrl, int fileSize, HmError error) {
        // Removing the entry ensures each listener is called at most once.
        VersionCheckListener current = listeners.remove(deviceId);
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
