package com.ixvevan.client.constant;

/**
 * Kind of picture asked with getLiveStreamImage.
 */
public enum PictureType {
    NORMAL(0);

    private int value;

    private PictureType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as NORMAL.
     */
    public static PictureType valueOfInt(int value) {
        switch (value) {
            default:
                return NORMAL;
        }
    }
}
