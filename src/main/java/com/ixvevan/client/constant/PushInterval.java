package com.ixvevan.client.constant;

/**
 * Alarm push interval of a device, in seconds.
 */
public enum PushInterval {
    INTERVAL_HIGH(60),
    INTERVAL_MIDDLE(180),
    INTERVAL_LOW(300);

    private int value;

    private PushInterval(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as INTERVAL_LOW.
     */
    public static PushInterval valueOfInt(int value) {
        switch (value) {
            case 60:
                return INTERVAL_HIGH;
            case 180:
                return INTERVAL_MIDDLE;
            default:
                return INTERVAL_LOW;
        }
    }
}
