package com.torrelia.care.modelBean;

/**
 * A sensor (ring) of a camera paired with a device: kept per camera in the "sp_pair_info"
 * preferences.
 */
public class PairInfo {
    private long ringId;
    private String deviceId;

    public long getRingId() {
        return ringId;
    }

    public void setRingId(long ringId) {
        this.ringId = ringId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
