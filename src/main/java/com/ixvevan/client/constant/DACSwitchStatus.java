package com.ixvevan.client.constant;

/**
 * Switch state of a device or DAC; NOTENABLE marks a scene that leaves it as it is.
 */
public enum DACSwitchStatus {
    CLOSE(0),
    OPEN(1),
    NOTENABLE(2);

    private int value;

    private DACSwitchStatus(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as CLOSE.
     */
    public static DACSwitchStatus valueOfInt(int value) {
        switch (value) {
            case 1:
                return OPEN;
            case 2:
                return NOTENABLE;
            default:
                return CLOSE;
        }
    }
}
