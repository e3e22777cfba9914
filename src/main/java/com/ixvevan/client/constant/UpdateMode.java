/*
 * Maps the three version-check outcomes to the ints 0, 1 and 2 and back, as passed to
 * onCheckVersionNotice; e.g. valueOfInt(2) gives MUSTUPDATE and valueOfInt(3) gives NOUPDATE.
 */
package com.ixvevan.client.constant;

/**
 * Result of a firmware version check.
 */
public enum UpdateMode {
    NOUPDATE(0),
    NEEDUPDATE(1),
    MUSTUPDATE(2);

    private int value;

    private UpdateMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as NOUPDATE.
     */
    public static UpdateMode valueOfInt(int value) {
        switch (value) {
            case 1:
                return NEEDUPDATE;
            case 2:
                return MUSTUPDATE;
            default:
                return NOUPDATE;
        }
    }
}
