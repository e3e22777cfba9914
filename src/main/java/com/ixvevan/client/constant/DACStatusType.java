/*
 * Maps DAC states to ints from -1 to 4, with 0 as NORMAL and 1 to 4 as the alarm kinds. valueOfInt
 * has cases only for 0 to 4 and lets every other value reach UNAVAILABLE.
 */
package com.ixvevan.client.constant;

/**
 * Status of a DAC as reported by getAllDACStatus.
 */
public enum DACStatusType {
    UNAVAILABLE(-1),
    NORMAL(0),
    DAC_PIR_ALARM(1),
    DAC_DOOR_SWITCH_ALARM(2),
    DAC_SMOKE_TRANSDUCER_ALARM(3),
    DAC_GAS_SENSOR_ALARM(4);

    private int value;

    private DACStatusType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as UNAVAILABLE.
     */
    public static DACStatusType valueOfInt(int value) {
        // e.g. valueOfInt(3) gives DAC_SMOKE_TRANSDUCER_ALARM, and valueOfInt(-1) reaches the
        // default branch like any unknown value.
        switch (value) {
            case 0:
                return NORMAL;
            case 1:
                return DAC_PIR_ALARM;
            case 2:
                return DAC_DOOR_SWITCH_ALARM;
            case 3:
                return DAC_SMOKE_TRANSDUCER_ALARM;
            case 4:
                return DAC_GAS_SENSOR_ALARM;
            default:
                return UNAVAILABLE;
        }
    }
}
