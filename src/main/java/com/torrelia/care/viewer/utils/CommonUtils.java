package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvevan.client.util.AppUtil;

import java.util.Locale;

/**
 * Checks of user input and ids, the language and region the app reports, and small conversions.
 */
public class CommonUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * True for a null, empty or all-blank input.
     */
    public static boolean isEmptyInput(String input) {
        return input == null || input.trim().length() == 0;
    }

    public static boolean isMobileEmpty(String mobile) {
        return isEmptyInput(mobile);
    }

    public static boolean isValidString(String text) {
        return isNotEmpty(text);
    }

    public static boolean isValid(String token) {
        return isNotEmpty(token);
    }

    /**
     * A user counts as logged in while the SDK holds a user token.
     */
    public static boolean isLoggedIn(String userToken) {
        return isNotEmpty(userToken);
    }

    public static boolean isValidUserId(String userId) {
        return isNotEmpty(userId);
    }

    public static boolean isValidDeviceId(String deviceId) {
        return isNotEmpty(deviceId);
    }

    /**
     * A name (nickname or camera name) is not blank and has at most 30 characters, the length the
     * name fields accept.
     */
    public static boolean isValidName(String name) {
        return !isEmptyInput(name) && name.length() <= 30;
    }

    public static boolean isValidDeviceName(String name) {
        return isValidName(name);
    }

    /**
     * 6 to 20 visible ASCII characters, no spaces.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[\\x21-\\x7E]{6,20}");
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("\\d{5,15}");
    }

    /**
     * The SDK language code of the phone's language (1 Chinese, 2 English), as the app's web pages
     * and the cloud take it.
     */
    public static int getLanguage() {
        return AppUtil.getDefaultHMLanguage();
    }

    public static int getLanguageId() {
        return getLanguage();
    }

    public static String getLanguageCode() {
        return String.valueOf(getLanguage());
    }

    /**
     * The region (ISO country code) of the phone's locale, reported to the cloud.
     */
    public static String getRegionInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry();
    }

    /**
     * An IPv4 address held in an int (lowest byte first), as WifiManager reports it.
     */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /**
     * Scales the bitmap down to fit maxWidth x maxHeight, keeping its aspect ratio.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }
}
