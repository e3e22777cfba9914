package com.ixvevan.client.util;

/**
 * Helpers the app uses next to the SDK.
 */
public class HMUtil {

    /**
     * The SDK language code of the current locale, as passed to the web pages (language=%d).
     */
    public static int getCurLanguage() {
        return AppUtil.getDefaultHMLanguage();
    }
}
