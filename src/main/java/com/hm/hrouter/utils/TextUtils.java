package com.hm.hrouter.utils;

/**
 * Text checks of the router module.
 */
public final class TextUtils {

    private TextUtils() {
    }

    /**
     * True when text is null or has no characters.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
