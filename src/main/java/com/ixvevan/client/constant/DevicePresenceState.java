package com.ixvevan.client.constant;

/**
 * Presence of a device as the cloud reports it.
 */
public enum DevicePresenceState {
    UNKNOWN(0),
    ONLINE(1), //在线
    OFFLINE(2), //离线
    CANUSE(3); //在线且可用

    private int value;

    private DevicePresenceState(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as UNKNOWN.
     */
    public static DevicePresenceState valueOfInt(int value) {
        switch (value) {
            case 1:
                return ONLINE;
            case 2:
                return OFFLINE;
            case 3:
                return CANUSE;
            default:
                return UNKNOWN;
        }
    }
}
