package com.ixvevan.client.util;

import java.util.Locale;

/**
 * App-side helpers of the SDK.
 */
public class AppUtil {

    /**
     * SDK language code of Chinese.
     */
    private static final int LANGUAGE_CHINESE = 1;
    /**
     * SDK language code of English, used for every language other than Chinese.
     */
    private static final int LANGUAGE_ENGLISH = 2;

    /**
     * The SDK language code of the phone's current locale.
     */
    public static int getDefaultHMLanguage() {
        return "zh".equals(Locale.getDefault().getLanguage()) ? LANGUAGE_CHINESE : LANGUAGE_ENGLISH;
    }
}
