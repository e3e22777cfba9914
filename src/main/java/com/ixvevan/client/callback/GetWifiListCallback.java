package com.ixvevan.client.callback;

import com.ixvevan.client.constant.HmError;
import java.util.List;

/**
 * Wi-Fi networks seen by a device.
 */
public interface GetWifiListCallback {
    void onGetWifiList(int requestId, List<String> wifiList, HmError error);
}
