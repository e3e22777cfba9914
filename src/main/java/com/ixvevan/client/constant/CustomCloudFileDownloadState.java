package com.ixvevan.client.constant;

/**
 * Codes are not contiguous (1, 2, 32, 33, 255). Any new constant needs its own case in valueOfInt,
 * or it decodes as INVALID.
 */
public enum CustomCloudFileDownloadState {
    DOWNING(1), //doing
    DOWNONE(2),
    DOWNALL(32),
    END(33), //download end
    INVALID(255);

    private int value;

    CustomCloudFileDownloadState(int value) {
        this.value = value;
    }

    /**
     * return int value of the enum
     *
     * @return int value
     */
    public int intValue() {
        return value;
    }

    /**
     * return enum according to the int value.
     *
     * @param value the int value of the enum
     * @return if value exists, return corresponding enum. else return {@link
     *     CustomCloudFileDownloadState#INVALID}
     */
    public static CustomCloudFileDownloadState valueOfInt(int value) {
        // Any unlisted number, such as 0 or 3, falls to INVALID. 255 also returns INVALID through
        // the default branch.
        switch (value) {
            case 1:
                return DOWNING;
            case 2:
                return DOWNONE;
            case 32:
                return DOWNALL;
            case 33:
                return END;
            default:
                return INVALID;
        }
    }
}
