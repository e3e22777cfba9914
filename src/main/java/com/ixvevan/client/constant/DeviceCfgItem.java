/*
 * Names which part of a device's configuration changed, as an int from 0 to 9. ALL, at 0, is also
 * what valueOfInt returns for any value outside 1 to 9, so a listener cannot tell 0 from an
 * unknown item.
 */
package com.ixvevan.client.constant;

/**
 * Part of a device's configuration that changed (onDeviceConfigUpdate).
 */
public enum DeviceCfgItem {
    ALL(0),
    DEVINF(1),
    DEFAULTCHARGEINF(2),
    CURCHARGEINF(3),
    CAMIF(4),
    MICIF(5),
    DAC(6),
    SCENE(7),
    CHARGEPACKAGE(8),
    APPDEVCFG(9);

    private int value;

    private DeviceCfgItem(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as ALL.
     */
    public static DeviceCfgItem valueOfInt(int value) {
        // e.g. valueOfInt(6) gives DAC and valueOfInt(10) gives ALL.
        switch (value) {
            case 1:
                return DEVINF;
            case 2:
                return DEFAULTCHARGEINF;
            case 3:
                return CURCHARGEINF;
            case 4:
                return CAMIF;
            case 5:
                return MICIF;
            case 6:
                return DAC;
            case 7:
                return SCENE;
            case 8:
                return CHARGEPACKAGE;
            case 9:
                return APPDEVCFG;
            default:
                return ALL;
        }
    }
}
