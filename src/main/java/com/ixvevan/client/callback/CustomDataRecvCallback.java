package com.ixvevan.client.callback;

/**
 * Custom data sent by a device.
 */
public interface CustomDataRecvCallback {
    void onReceiveCustomData(String deviceId, String data, byte[] customData);
}
