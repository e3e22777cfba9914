/*
 * Maps the three alarm sensitivities to the ints 0, 1 and 2 and back; intValue gives the int form
 * and valueOfInt decodes one.
 */
package com.ixvevan.client.bean;

/**
 * Alarm sensitivity of a DAC (setDACSensitive).
 */
public enum Sensitivity {
    SENSITIVITY_LOW(0),
    SENSITIVITY_MIDDLE(1),
    SENSITIVITY_HIGH(2);

    private int value;

    private Sensitivity(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as SENSITIVITY_LOW.
     */
    public static Sensitivity valueOfInt(int value) {
        // e.g. 2 gives SENSITIVITY_HIGH, while -1 or 5 reach the default branch.
        switch (value) {
            case 1:
                return SENSITIVITY_MIDDLE;
            case 2:
                return SENSITIVITY_HIGH;
            default:
                return SENSITIVITY_LOW;
        }
    }
}
