package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;

/**
 * Answers of the device queries: zone and time, SD card, network.
 */
public interface QueryCommandCallback {
    void onGetTimeZone(int requestId, String deviceId, int operation, int cmd, HmError error);

    void onGetSDCardInfo(int requestId, int totalSpace, int usedSpace, HmError error);

    void onGetNetworkInfo(int requestId, int type, String name, int power, String deviceId, String username, HmError error);
}
