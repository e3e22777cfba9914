package com.ixvevan.client.constant;

/**
 * PTZ axis: pan (left/right) or tilt (up/down); the sign of the speed gives the direction.
 */
public enum PtzType {
    PCTRL(1),
    TCTRL(2);

    private int value;

    private PtzType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as PCTRL.
     */
    public static PtzType valueOfInt(int value) {
        switch (value) {
            case 2:
                return TCTRL;
            default:
                return PCTRL;
        }
    }
}
