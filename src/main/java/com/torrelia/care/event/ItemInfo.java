package com.torrelia.care.event;

/**
 * EventBus event for a device presence change: the user, the device and its
 * DevicePresenceState value. Subscribers read the device id as getDeviceId or getLabel and the
 * state as getState or getLevel.
 */
public class ItemInfo {
    private String userId;
    private String deviceId;
    private int state;

    public ItemInfo(String userId, String deviceId, int state) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.state = state;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getState() {
        return state;
    }

    public String getLabel() {
        return deviceId;
    }

    public int getLevel() {
        return state;
    }
}
