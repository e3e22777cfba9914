package com.ixvevan.client.bean;

/**
 * Device found behind a camera's access point (HmSDK.getDeviceIdByIP). Callers read the field
 * directly.
 */
public class DeviceIdBySsidInfo {
    public String deviceId;
}
