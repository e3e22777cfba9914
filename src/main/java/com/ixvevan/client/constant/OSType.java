package com.ixvevan.client.constant;

/**
 * Operating system of the client or of a device found by LAN search.
 */
public enum OSType {
    UNKNOWN(0),
    LINUX(1),
    Android(2);

    private int value;

    private OSType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as UNKNOWN.
     */
    public static OSType valueOfInt(int value) {
        switch (value) {
            case 1:
                return LINUX;
            case 2:
                return Android;
            default:
                return UNKNOWN;
        }
    }
}
