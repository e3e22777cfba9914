package com.torrelia.grouping.data.entity;

/**
 * What one of the four preview slots of a group row shows: whether the slot holds a camera
 * (numVisisble) and whether that camera is online (deviceStatus).
 */
public class DeviceVideoStatus {

    private final boolean numVisisble;
    private final boolean deviceStatus;

    public DeviceVideoStatus(boolean numVisisble, boolean deviceStatus) {
        this.numVisisble = numVisisble;
        this.deviceStatus = deviceStatus;
    }

    public boolean isNumVisisble() {
        return numVisisble;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }
}
