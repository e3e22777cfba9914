package com.ixvevan.client.constant;

/**
 * Stage of a firmware upgrade on a device.
 */
public enum UpdateStatus {
    UPLOAD(1), //上传中
    RECORVER(2), //烧写中
    COMPLETE(3),
    ERROR(4);

    private int value;

    private UpdateStatus(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as ERROR.
     */
    public static UpdateStatus valueOfInt(int value) {
        switch (value) {
            case 1:
                return UPLOAD;
            case 2:
                return RECORVER;
            case 3:
                return COMPLETE;
            default:
                return ERROR;
        }
    }
}
