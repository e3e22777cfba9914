package com.ixvevan.client.bean;

/**
 * A Wi-Fi network seen by a device.
 */
public class WiFiInfo {
    private String wifiSSID;

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }
}
