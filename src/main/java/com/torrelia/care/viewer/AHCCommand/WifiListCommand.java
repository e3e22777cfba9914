/*
 * Asks one camera for the Wi-Fi networks it can see and wraps each SSID of the matching answer in
 * a WiFiInfo, in the order the SDK lists them.
 */
package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.bean.WiFiInfo;
import com.ixvevan.client.callback.GetWifiListCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Wi-Fi networks a camera sees: HmSDK.getWifiList, answered through
 * GetWifiListCallback with their SSIDs.
 */
public class WifiListCommand extends AhcCommand implements GetWifiListCallback {

    private final String deviceId;
    /**
     * One list for the command's whole life, handed out by getResult; it stays empty until the
     * answer comes, and also stays empty when the SDK sends null.
     */
    private final List<WiFiInfo> result = new ArrayList<>();
    private int requestId;

    public WifiListCommand(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    public List<WiFiInfo> getResult() {
        return result;
    }

    @Override
    protected void start() {
        // Listener first, then request, so a quick answer is still caught.
        sdk.addGetWifiListCallback(this);
        requestId = sdk.getWifiList(deviceId);
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeGetWifiListCallback(this);
    }

    @Override
    public void onGetWifiList(int requestId, List<String> wifiList, HmError error) {
        // Only the answer that carries this request's id is used.
        if (requestId == this.requestId) {
            // A null list still finishes the command, with the SDK's error and no entries.
            if (wifiList != null) {
                for (String ssid : wifiList) {
                    WiFiInfo info = new WiFiInfo();
                    info.setWifiSSID(ssid);
                    result.add(info);
                }
            }
            finish(error);
        }
    }
}
