package com.ixvevan.client.constant;

/**
 * How an alarm is pushed: text only or with a GIF.
 */
public enum PushType {
    PUSH_TXT(0),
    PUSH_GIF(1);

    private int value;

    private PushType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as PUSH_TXT.
     */
    public static PushType valueOfInt(int value) {
        switch (value) {
            case 1:
                return PUSH_GIF;
            default:
                return PUSH_TXT;
        }
    }
}
