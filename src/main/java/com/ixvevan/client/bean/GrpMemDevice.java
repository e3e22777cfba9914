package com.ixvevan.client.bean;

/**
 * A device that is member of a group.
 */
public class GrpMemDevice {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
