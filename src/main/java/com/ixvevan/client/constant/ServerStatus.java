package com.ixvevan.client.constant;

/**
 * State of the SDK's own connection to the cloud.
 */
public enum ServerStatus {
    OFFLINE(0),
    ONLINE(1),
    INTERUPT(2); //连接被中断，如 token 失效

    private int value;

    private ServerStatus(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as OFFLINE.
     */
    public static ServerStatus valueOfInt(int value) {
        switch (value) {
            case 1:
                return ONLINE;
            case 2:
                return INTERUPT;
            default:
                return OFFLINE;
        }
    }
}
