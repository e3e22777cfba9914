package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Result of adding a device to a group.
 */
public interface AddDeviceCallback {
    void onAddDeviceCallback(int requestId, String deviceId, HmError error);
}
