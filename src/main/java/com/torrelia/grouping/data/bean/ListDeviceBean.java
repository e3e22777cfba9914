package com.torrelia.grouping.data.bean;

/**
 * One camera of the user's device list, as the pickers show it: its id, its name and whether it
 * is online.
 */
public class ListDeviceBean {

    private String deviceID;
    private String deviceName;
    private boolean deviceStatus;

    public ListDeviceBean(String deviceID, String deviceName, boolean deviceStatus) {
        this.deviceID = deviceID;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /** True while the camera is online. */
    public boolean isDeviceStatus() {
        return deviceStatus;
    }
}
