package com.ixvevan.client.constant;

/**
 * Who sends an SMS verify code: the SMS SDK or the cloud.
 */
public enum VerifyCodePlatform {
    MOBSDK(0),
    HMSDK(1);

    private int value;

    private VerifyCodePlatform(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as MOBSDK.
     */
    public static VerifyCodePlatform valueOfInt(int value) {
        switch (value) {
            case 1:
                return HMSDK;
            default:
                return MOBSDK;
        }
    }
}
