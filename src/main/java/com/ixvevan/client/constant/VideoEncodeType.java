/*
 * Converts between the two video encodings and their int codes, with H264 as 0 and H265 as 1, in
 * both directions.
 */
package com.ixvevan.client.constant;

/**
 * Video encoding.
 */
public enum VideoEncodeType {
    H264(0),
    H265(1);

    private int value;

    private VideoEncodeType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as H264.
     */
    public static VideoEncodeType valueOfInt(int value) {
        // Only 1 selects H265.
        switch (value) {
            case 1:
                return H265;
            default:
                return H264;
        }
    }
}
