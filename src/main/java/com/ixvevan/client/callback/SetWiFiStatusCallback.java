package com.ixvevan.client.callback;

import com.ixvevan.client.constant.SetDeviceNetStatus;

/**
 * Progress of setting a device's Wi-Fi.
 */
public interface SetWiFiStatusCallback {
    void onStatusUpdate(int statusCode, SetDeviceNetStatus status);
}
