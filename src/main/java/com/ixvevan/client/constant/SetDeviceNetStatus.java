package com.ixvevan.client.constant;

/**
 * Progress of setting a device's Wi-Fi.
 */
public enum SetDeviceNetStatus {
    SUCCESS(0),
    FAIL(1);

    private int value;

    private SetDeviceNetStatus(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as FAIL.
     */
    public static SetDeviceNetStatus valueOfInt(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            default:
                return FAIL;
        }
    }
}
