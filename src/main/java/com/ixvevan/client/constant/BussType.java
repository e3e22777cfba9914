/*
 * Maps the three verify-code purposes to 1, 2 and 3. No constant uses 0, so valueOfInt(0) and
 * valueOfInt(1) both give GETVERIFY_REGIST, and the decode cannot tell an unknown value from
 * registration.
 */
package com.ixvevan.client.constant;

/**
 * Purpose of a verify code.
 */
public enum BussType {
    GETVERIFY_REGIST(1),
    GETVERIFY_RESETPSWD(2),
    GETVERIFY_BIND(3);

    private int value;

    private BussType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as GETVERIFY_REGIST.
     */
    public static BussType valueOfInt(int value) {
        switch (value) {
            case 2:
                return GETVERIFY_RESETPSWD;
            case 3:
                return GETVERIFY_BIND;
            default:
                return GETVERIFY_REGIST;
        }
    }
}
