package com.ixvevan.client.callback;

import com.ixvevan.client.constant.DeviceCfgItem;

/**
 * A part of a device's configuration changed in the cloud.
 */
public interface DeviceConfigUpdateCallback {
    void onDeviceConfigUpdate(String deviceId, DeviceCfgItem deviceCfgItem);
}
