package com.torrelia.care.modelBean;

/**
 * A firmware version the web API announces for a camera: the device, the version and its flag (1
 * a forced update).
 */
public class DeviceVersionNotice {
    private String deviceId;
    private String version;
    private int flag;

    public String getDeviceId() {
        return deviceId;
    }

    public String getVersion() {
        return version;
    }

    public int getFlag() {
        return flag;
    }
}
