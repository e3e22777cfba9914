/*
 * Maps download states to the int codes 0 to 3 and back.
 */
package com.ixvevan.client.constant;

/**
 * state for download media.
 */
public enum DownloadMediaState {
    INIT(0), //init
    PROCESS(1), //download process
    END(2), //end
    FAIL(3); //download fail

    private int value;

    DownloadMediaState(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DownloadMediaState valueOfInt(int value) {
        switch (value) {
            case 0:
                return INIT;
            case 1:
                return PROCESS;
            case 2:
                return END;
            case 3:
                return FAIL;
            // Any unlisted code, such as 4 or -1, decodes as FAIL. After decoding, an unknown code
            // cannot be told apart from a real failure.
            default:
                return FAIL;
        }
    }
}
