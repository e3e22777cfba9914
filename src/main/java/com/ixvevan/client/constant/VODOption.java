package com.ixvevan.client.constant;

/**
 * Stream state reported by onMediaStreamState.
 */
public enum VODOption {
    CREATE(0), //流已建立
    TEARDOWN(1), //流被拆除
    CLOSE(2); //流已关闭

    private int value;

    private VODOption(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as CLOSE.
     */
    public static VODOption valueOfInt(int value) {
        switch (value) {
            case 0:
                return CREATE;
            case 1:
                return TEARDOWN;
            default:
                return CLOSE;
        }
    }
}
