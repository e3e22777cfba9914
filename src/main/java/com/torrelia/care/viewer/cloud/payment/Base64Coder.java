/*
 * Converts between byte arrays and standard Base64 text with '=' padding, using lookup tables
 * filled once in the static block. encode packs each 3 input bytes into 4 characters and pads a
 * final 1 or 2 leftover bytes. decode first drops spaces, tabs and line breaks. It returns null
 * for null input, for a length that is not a multiple of 4, for any character outside the
 * alphabet, and for padding whose unused bits are not zero. RsaSigner uses it to decode the
 * private key and to encode the signature.
 */
package com.torrelia.care.viewer.cloud.payment;

public final class Base64Coder {

    private static final int BYTE_TABLE_SIZE = 128;
    private static final int ENCODE_TABLE_LENGTH = 64;
    private static final int BITS_PER_GROUP = 24;
    private static final int BITS_PER_BYTE = 8;
    private static final int HALF_GROUP_BITS = 16;
    private static final int NIBBLE_BITS = 4;
    /**
     * Non-zero for exactly the negative bytes, so the encode steps know when the shift has copied
     * in sign bits.
     */
    private static final int SIGN_MASK = ~0x7f;

    private static char PAD_CHAR = '=';
    /**
     * Indexed by character code up to 127; a value of 0xff, which reads back as -1, marks a
     * character that is not in the Base64 alphabet.
     */
    private static byte[] DECODE_TABLE = new byte[BYTE_TABLE_SIZE];

    private static char[] ENCODE_TABLE = new char[ENCODE_TABLE_LENGTH];

    static {
        int i, j;
        for (i = 0; i < BYTE_TABLE_SIZE; i++) {
            DECODE_TABLE[i] = (byte) 0xff;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            // 'A'..'Z' map to 0..25, then 'a'..'z' to 26..51, '0'..'9' to 52..61, '+' to 62 and
            // '/' to 63.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (i = 0; i <= 25; i++)
        {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (i = 26, j = 0; i <= 51; i++, j++)
        {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (i = 52, j = 0; i <= 61; i++, j++)
        {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isValidBase64Char(char c) {
        // The range check comes first so that a character code of 128 or more never indexes past
        // the 128-entry table.
        return c < BYTE_TABLE_SIZE && (DECODE_TABLE[c] != -1);
    }

    public static String encode(byte[] data) {

        if (data == null) {
            return null;
        }
        int totalBits = data.length * BITS_PER_BYTE;
        if (totalBits == 0) {
            return "";
        }
        // The remainder can only be 0, 8 or 16 bits; for example 5 bytes give 40 bits, one full
        // group, 16 leftover bits and 8 output characters.
        int remainderBits = totalBits % BITS_PER_GROUP;
        int groupCount = totalBits / BITS_PER_GROUP;
        int roundedGroups = remainderBits != 0 ? groupCount + 1 : groupCount;
        char[] encoded = new char[roundedGroups * 4];
        byte d1;
        byte d2;
        byte d3;
        int dataIndex = 0;
        int encodedIndex = 0;
        int i = 0;
        while (i < groupCount) {
            d1 = data[dataIndex++];
            d2 = data[dataIndex++];
            d3 = data[dataIndex++];

            byte e1 = (byte) (d2 & 0x0f);
            byte e2 = (byte) (d1 & 0x03);
            // Java's >> on a negative byte fills with copies of the sign bit, and the XOR clears
            // them. For d1 = 0xF0 (-16), -16 >> 2 is -4, XOR 0xc0 gives ...3C, and the byte cast
            // leaves 60, which is 0xF0's top six bits.
            byte e3 = (byte) ((d1 & SIGN_MASK) == 0 ? d1 >> 2
                    : (d1 >> 2) ^ 0xc0);
            byte e4 = (byte) ((d2 & SIGN_MASK) == 0 ? d2 >> 4
                    : (d2 >> 4) ^ 0xf0);
            byte e5 = (byte) ((d3 & SIGN_MASK) == 0 ? d3 >> 6
                    : (d3 >> 6) ^ 0xfc);

            encoded[encodedIndex++] = ENCODE_TABLE[e3];
            // The four characters take d1's top 6 bits, then d1's low 2 with d2's top 4, then d2's
            // low 4 with d3's top 2, then d3's low 6.
            encoded[encodedIndex++] = ENCODE_TABLE[e2 << 4 | e4];
            encoded[encodedIndex++] = ENCODE_TABLE[(e1 << 2) | e5];
            encoded[encodedIndex++] = ENCODE_TABLE[d3 & 0x3f];
            i++;
        }

        // One leftover byte becomes two characters and "=="; for 'M' (0x4D), the top six bits 19
        // give 'T' and the low bits 01 shifted to 16 give 'Q', so the output is "TQ==".
        if (remainderBits == BITS_PER_BYTE) {
            d1 = data[dataIndex++];
            byte e1 = (byte) (d1 & 0x03);
            byte e3 = (byte) ((d1 & SIGN_MASK) == 0 ? d1 >> 2
                    : (d1 >> 2) ^ 0xc0);

            encoded[encodedIndex++] = ENCODE_TABLE[e3];
            encoded[encodedIndex++] = ENCODE_TABLE[e1 << 4];
            encoded[encodedIndex] = encoded[encodedIndex + 1] = PAD_CHAR;
        } else if (remainderBits == HALF_GROUP_BITS) {
            d1 = data[dataIndex++];
            d2 = data[dataIndex++];

            byte e1 = (byte) (d2 & 0x0f);
            byte e2 = (byte) (d1 & 0x03);
            byte e3 = (byte) ((d1 & SIGN_MASK) == 0 ? d1 >> 2
                    : (d1 >> 2) ^ 0xc0);
            byte e4 = (byte) ((d2 & SIGN_MASK) == 0 ? d2 >> 4
                    : (d2 >> 4) ^ 0xf0);

            encoded[encodedIndex++] = ENCODE_TABLE[e3];
            encoded[encodedIndex++] = ENCODE_TABLE[e2 << 4 | e4];
            encoded[encodedIndex++] = ENCODE_TABLE[e1 << 2];
            encoded[encodedIndex] = PAD_CHAR;
        }
        return new String(encoded);
    }

    public static byte[] decode(String encodedString) {
        if (encodedString == null) {
            return null;
        }
        char[] encoded = encodedString.toCharArray();
        // Whitespace is squeezed out of the copied array in place, and only the first effectiveLen
        // characters are read after this point.
        int effectiveLen = removeWhitespace(encoded);
        if (effectiveLen % 4 != 0) {
            return null;
        }
        int groupCount = effectiveLen / 4;
        // Empty or all-whitespace input decodes to an empty array, not null.
        if (groupCount == 0) {
            return new byte[0];
        }
        // Sized as if every group held 3 bytes; the padded cases below copy into a shorter array.
        byte[] decoded = new byte[groupCount * 3];
        int encodedIdx = 0;
        int decodedIdx = 0;
        int i = 0;
        // Every group except the last is decoded here, because only the last group may hold '='
        // padding.
        for (i = 0; i < groupCount - 1; i++) {
            if (!isValidBase64Char(encoded[encodedIdx]))
                return null;
            if (!isValidBase64Char(encoded[encodedIdx + 1]))
                return null;
            if (!isValidBase64Char(encoded[encodedIdx + 2]))
                return null;
            if (!isValidBase64Char(encoded[encodedIdx + 3]))
                return null;

            byte d1 = DECODE_TABLE[encoded[encodedIdx++]];
            byte d2 = DECODE_TABLE[encoded[encodedIdx++]];
            byte d3 = DECODE_TABLE[encoded[encodedIdx++]];
            byte d4 = DECODE_TABLE[encoded[encodedIdx++]];

            int b1 = (d1 << 2) | (d2 >> 4);
            int b2 = ((d2 & 0x0f) << 4) | ((d3 >> 2) & 0x0f);
            // d3 << 6 can set bits above the eighth, and the byte cast below drops them.
            int b3 = ((d3 << 6)) | d4;

            decoded[decodedIdx++] = (byte) b1;
            decoded[decodedIdx++] = (byte) b2;
            decoded[decodedIdx++] = (byte) b3;
        }

        // validation and cleanup for last group is special.
        // it needs to check for the ending padding char
        if (!isValidBase64Char(encoded[encodedIdx]))
            return null;
        if (!isValidBase64Char(encoded[encodedIdx + 1]))
            return null;

        // When the loop ends, i equals groupCount - 1 and decodedIdx equals i * 3, the count of
        // bytes already written.
        byte lastD1 = DECODE_TABLE[encoded[encodedIdx++]];
        byte lastD2 = DECODE_TABLE[encoded[encodedIdx++]];
        char lastD3 = encoded[encodedIdx++];
        char lastD4 = encoded[encodedIdx];

        if (!isValidBase64Char(lastD3) || !isValidBase64Char(lastD4)) {
            // Those four bits would belong to a byte that is not present, so requiring them to be
            // zero rejects any second way of spelling the same data.
            if (isPadChar(lastD3) && isPadChar(lastD4)) { // two pad chars
                if ((lastD2 & 0x0f) != 0) { // last 4 bits should be zero
                    return null;
                }
                // For "TQ==", i is 0, the result holds 1 byte, and 19 << 2 | 16 >> 4 gives 77,
                // which is 'M'.
                byte[] res = new byte[i * 3 + 1];
                System.arraycopy(decoded, 0, res, 0, i * 3);
                res[decodedIdx] = (byte) (lastD1 << 2 | lastD2 >> 4);
                return res;
            } else if (!isPadChar(lastD3) && isPadChar(lastD4)) {
                // The form "xyz=" carries two bytes, and the low 2 bits of the third character
                // must be zero.
                byte lastD3_number = DECODE_TABLE[lastD3];
                if ((lastD3_number & 3) != 0) { // last 2 bits should be zero
                    return null;
                }
                byte[] res = new byte[i * 3 + 2];
                System.arraycopy(decoded, 0, res, 0, i * 3);
                res[decodedIdx++] = (byte) (lastD1 << 2 | lastD2 >> 4);
                res[decodedIdx] = (byte) ((lastD2 & 0x0f) << 4 | lastD3_number >> 2 & 0x0f);
                return res;
            } else { // two non-pad chars
                // This covers an '=' followed by a data character and any character outside the
                // alphabet.
                return null;
            }
        } else { // three 'regular' chars
            byte lastD3Value = DECODE_TABLE[lastD3];
            byte lastD4Value = DECODE_TABLE[lastD4];
            int b1 = (lastD1 << 2) | (lastD2 >> 4);
            int b2 = ((lastD2 & 0x0f) << 4) | ((lastD3Value >> 2) & 0x0f);
            int b3 = ((lastD3Value << 6)) | lastD4Value;
            decoded[decodedIdx++] = (byte) b1;
            decoded[decodedIdx++] = (byte) b2;
            decoded[decodedIdx] = (byte) b3;
        }
        // The last group had no padding, so the full-size array is returned as it is.
        return decoded;
    }

    /**
     * This overwrites the array passed in, which in decode is a fresh copy from toCharArray, and
     * returns how many characters were kept at its front.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char c) {
        // Only these four characters count as whitespace; any other character, such as a form
        // feed, makes decode return null.
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
