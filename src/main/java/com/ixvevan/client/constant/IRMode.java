package com.ixvevan.client.constant;

/**
 * Night mode of a camera (setCamIRMode: 0 auto, 1 IR off, 2 IR on).
 */
public enum IRMode {
    AUTO(0),
    FULLCOLOR(1),
    IR(2);

    private int value;

    private IRMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as AUTO.
     */
    public static IRMode valueOfInt(int value) {
        switch (value) {
            case 1:
                return FULLCOLOR;
            case 2:
                return IR;
            default:
                return AUTO;
        }
    }
}
