package com.ixvevan.client.constant;

/**
 * Network type of the phone or of a device.
 */
public enum NetWorkType {
    NONET(0),
    WIFI(1),
    NET_4G(2),
    WIRED(3);

    private int value;

    private NetWorkType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as NONET.
     */
    public static NetWorkType valueOfInt(int value) {
        switch (value) {
            case 1:
                return WIFI;
            case 2:
                return NET_4G;
            case 3:
                return WIRED;
            default:
                return NONET;
        }
    }
}
