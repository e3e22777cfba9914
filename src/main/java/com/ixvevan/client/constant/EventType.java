/*
 * Pairs each event type with an int code, and valueOfInt decodes a code back into its constant.
 */
package com.ixvevan.client.constant;

/**
 * Event types of cloud data query.
 */
public enum EventType {

    MOTION(1),

    DEVICE_ONLINE(2),

    DEVICE_OFFLINE(3),

    HUMAN_ALARM(4),

    DOOR_ALARM(5),

    SMOKE_ALARM(6),

    GAS_ALARM(7),

    ALL(99);

    private int value;

    private EventType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static EventType valueOfInt(int value) {
        switch (value) {
            case 1:
                return MOTION;
            case 2:
                return DEVICE_ONLINE;
            case 3:
                return DEVICE_OFFLINE;
            case 4:
                return HUMAN_ALARM;
            case 5:
                return DOOR_ALARM;
            case 6:
                return SMOKE_ALARM;
            case 7:
                return GAS_ALARM;
            case 99:
                return ALL;
            // Any code outside 1 to 7 and 99, such as 0 or 8, decodes as ALL, the same as 99.
            // After decoding, an unknown code cannot be told apart from a request for ALL.
            default:
                return ALL;
        }
    }
}
