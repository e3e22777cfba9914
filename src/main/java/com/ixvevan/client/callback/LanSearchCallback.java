package com.ixvevan.client.callback;

import com.ixvevan.client.constant.OSType;

/**
 * A device found by LAN search.
 */
public interface LanSearchCallback {
    void onLanSearchDevice(String groupId, String deviceName, String deviceId, String ip, OSType osType);
}
