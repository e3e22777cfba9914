package com.ixvevan.client.constant;

/**
 * Image rotation of a camera (setCamRotateType): normal or turned 180 degrees.
 */
public enum RotateMode {
    VERTICAL_UP(0),
    VERTICAL_DOWN(2);

    private int value;

    private RotateMode(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as VERTICAL_UP.
     */
    public static RotateMode valueOfInt(int value) {
        switch (value) {
            case 2:
                return VERTICAL_DOWN;
            default:
                return VERTICAL_UP;
        }
    }
}
