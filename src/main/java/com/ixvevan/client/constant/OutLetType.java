package com.ixvevan.client.constant;

/**
 * What is plugged into a smart outlet (kept in DACExtendProp.type).
 */
public enum OutLetType {
    BASE(0),
    LIGHT(1), //灯
    FAN(2); //风扇

    private int value;

    private OutLetType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as BASE.
     */
    public static OutLetType valueOfInt(int value) {
        switch (value) {
            case 1:
                return LIGHT;
            case 2:
                return FAN;
            default:
                return BASE;
        }
    }
}
