package com.ixvevan.client.constant;

/**
 * Part of a user's configuration that changed.
 */
public enum UserCfgItem {
    ALL(0),
    ACCOUNTINF(1),
    VCARDINF(2);

    private int value;

    private UserCfgItem(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as ALL.
     */
    public static UserCfgItem valueOfInt(int value) {
        switch (value) {
            case 1:
                return ACCOUNTINF;
            case 2:
                return VCARDINF;
            default:
                return ALL;
        }
    }
}
