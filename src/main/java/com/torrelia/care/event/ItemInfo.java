package com.torrelia.care.event;

import com.torrelia.framwork.bean.DeviceStateEvent;

/**
 * EventBus event for a device presence change: the group, the device and its
 * DevicePresenceState value. It is the DeviceStateEvent that the newer screens wait for;
 * the older ones read the device id as getDeviceId or getLabel and the state as getState or
 * getLevel.
 */
public class ItemInfo extends DeviceStateEvent {

    public ItemInfo(String userId, String deviceId, int state) {
        super(userId, deviceId, state);
    }

    public int getState() {
        return getDeviceState();
    }

    public String getLabel() {
        return getDeviceId();
    }

    public int getLevel() {
        return getDeviceState();
    }
}
