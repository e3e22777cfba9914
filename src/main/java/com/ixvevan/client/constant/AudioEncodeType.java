/*
 * Maps two audio encodings to the ints 0 and 1 and back; e.g. valueOfInt(1) gives G711U and
 * valueOfInt(7) gives PCM16.
 */
package com.ixvevan.client.constant;

/**
 * Audio encoding.
 */
public enum AudioEncodeType {
    PCM16(0),
    G711U(1);

    private int value;

    private AudioEncodeType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unknown values decode as PCM16.
     */
    public static AudioEncodeType valueOfInt(int value) {
        switch (value) {
            case 1:
                return G711U;
            default:
                return PCM16;
        }
    }
}
