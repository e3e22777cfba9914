package com.torrelia.care.modelBean;

import com.ixvevan.client.constant.OSType;

/**
 * One camera that answered a LAN search: its license, id, address on the LAN and OS type.
 */
public class LanSearchDevice {
    private String license;
    private String deviceId;
    private String deviceIp;
    private OSType osType;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public OSType getOsType() {
        return osType;
    }

    public void setOsType(OSType osType) {
        this.osType = osType;
    }
}
