/*
 * Gives the group and device whose presence changed, with the new DevicePresenceState.
 */
package com.ixvevan.client.callback;

import com.ixvevan.client.constant.DevicePresenceState;

/**
 * Presence change of a device.
 */
public interface DeviceStateListener {
    void onDeviceStateChange(String groupId, String deviceId, DevicePresenceState devicePresenceState);
}
