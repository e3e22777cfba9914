package com.ixvevan.client.constant;

/**
 * Lens of a camera; the 360/720 kinds are fisheye.
 */
public enum CameraLensType {
    NORMAL(0),
    LENS_360(1),
    LENS_720(2),
    NOCROP360(3);

    private int value;

    private CameraLensType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as NORMAL.
     */
    public static CameraLensType valueOfInt(int value) {
        switch (value) {
            case 1:
                return LENS_360;
            case 2:
                return LENS_720;
            case 3:
                return NOCROP360;
            default:
                return NORMAL;
        }
    }
}
