/*
 * Holds one device's id, name, expiry day and cloud package id as a plain mutable value object.
 */
package com.torrelia.care.network.bean;

public class DeviceTransferInfo {

    private String deviceId;
    private String expireday;
    /**
     * A primitive, so it is never null and reads 0 until setCloudpackageid is called.
     */
    private int cloudpackageid;
    private String deviceName;

    /**
     * expireday is stored as the text given, with no date parsing or format check.
     */
    public DeviceTransferInfo(String deviceId, String expireday, String deviceName) {
        this.deviceId = deviceId;
        this.expireday = expireday;
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExpireday() {
        return expireday;
    }

    public void setExpireday(String expireday) {
        this.expireday = expireday;
    }

    public int getCloudpackageid() {
        return cloudpackageid;
    }

    public void setCloudpackageid(int cloudpackageid) {
        this.cloudpackageid = cloudpackageid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
