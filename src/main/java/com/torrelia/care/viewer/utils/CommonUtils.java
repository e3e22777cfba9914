package com.torrelia.care.viewer.utils;

import com.torrelia.care.dao.YuvGlRenderer;
import java.io.FileOutputStream;
import java.io.IOException;
import android.content.Context;
import android.graphics.Bitmap;

import com.ixvevan.client.bean.Event;
import com.ixvevan.client.bean.MediaSlice;
import com.ixvevan.client.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * The first four bytes as an int, low byte first (as framwork's AppUtils.bytesToInt reads
     * them): the order of the length fields in the picture containers the cloud and the push
     * service send.
     */
    public static int bytesToInt(byte[] bytes) {
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * True for a non-empty path to a file or folder that exists.
     */
    public static boolean isPathValid(String path) {
        return isNotEmpty(path) && new File(path).exists();
    }

    /**
     * Copies of the slices that touch day (yyyy-MM-dd), cut to that day: a start on an earlier day
     * becomes day 00:00:00, an end on a later day becomes day 23:59:59. The timeline places times
     * by their time of day only, so a slice must not run past the day it is drawn on.
     */
    public static List<MediaSlice> toVideoTimeData(String day, List<MediaSlice> slices) {
        List<MediaSlice> result = new ArrayList<>();
        for (MediaSlice slice : slices) {
            String[] range = clipToDay(day, slice.getStartTime(), slice.getEndTime());
            if (range != null) {
                MediaSlice copy = new MediaSlice();
                copy.setStartTime(range[0]);
                copy.setEndTime(range[1]);
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * Copies of the events that touch day (yyyy-MM-dd), their createTime and endTime cut to that
     * day as in toVideoTimeData; the list is new and may be changed by the caller.
     */
    public static List<Event> toEventTimeData(String day, List<Event> events) {
        List<Event> result = new ArrayList<>();
        for (Event event : events) {
            String[] range = clipToDay(day, event.getCreateTime(), event.getEndTime());
            if (range != null) {
                Event copy = new Event();
                copy.setDeviceId(event.getDeviceId());
                copy.setEventType(event.getEventType());
                copy.setCreateTime(range[0]);
                copy.setEndTime(range[1]);
                copy.setCloudEid(event.getCloudEid());
                copy.setLocalEid(event.getLocalEid());
                copy.setCloudImageFileId(event.getCloudImageFileId());
                copy.setExtendedProperties(event.getExtendedProperties());
                result.add(copy);
            }
        }
        return result;
    }

    /**
     * The events whose time range touches day (yyyy-MM-dd), in their order.
     */
    public static List<Event> filterEventsByDay(String day, List<Event> events) {
        List<Event> result = new ArrayList<>();
        for (Event event : events) {
            if (clipToDay(day, event.getCreateTime(), event.getEndTime()) != null) {
                result.add(event);
            }
        }
        return result;
    }

    /**
     * start and end ("yyyy-MM-dd HH:mm:ss", an empty end meaning start) cut to day, or null when
     * the range lies wholly on other days. The fixed-width format orders as text.
     */
    private static String[] clipToDay(String day, String start, String end) {
        if (isEmpty(start)) {
            return null;
        }
        if (isEmpty(end)) {
            end = start;
        }
        String dayStart = day + " 00:00:00";
        String dayEnd = day + " 23:59:59";
        if (end.compareTo(dayStart) < 0 || start.compareTo(dayEnd) > 0) {
            return null;
        }
        return new String[]{start.compareTo(dayStart) < 0 ? dayStart : start, end.compareTo(dayEnd) > 0 ? dayEnd : end};
    }

    /**
     * Saves the renderer's current frame as a JPEG to fileName. Returns the live screen's message
     * code: 7004 (saved, the capture prompt shows) or 7003 (the storage can't take the file).
     */
    public static int captureFrame(String fileName, YuvGlRenderer renderer) {
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            return renderer.writeJpeg(out) ? 7004 : 7003;
        } catch (IOException e) {
            return 7003;
        }
    }

    /**
     * The area code (without "+") of the phone's country, as the sign-in screens show it by default.
     */
    public static String getCountryCode(Context context) {
        return com.torrelia.framwork.utiles.AppUtils.getCountryCode(context);
    }

    /**
     * Area code -> country name (CountryCodeUtil's table).
     */
    public static java.util.HashMap<String, String> getCountryMap() {
        return CountryCodeUtil.getCountryMap();
    }

    public static java.util.HashMap<String, String> getCountryCodeMap() {
        return CountryCodeUtil.getCountryMap();
    }

    public static java.util.HashMap<String, String> getCountryNameMap() {
        return CountryCodeUtil.getCountryMap();
    }

    /**
     * The app's id with the cloud service (BuildConfig.APP_ID_FOR_SDK); GeTui tags the phone with
     * it, so a push can be addressed to this app's users.
     */
    public static String getAppType() {
        return com.torrelia.care.viewer.BuildConfig.APP_ID_FOR_SDK;
    }

    /**
     * Reads the config of each listed camera anew from the SDK into DeviceConfigCache, so the rows
     * drawn next show its current name, icons and mode; rows that are no camera (group rows) are
     * skipped.
     */
    public static void refreshList(List<com.torrelia.care.modelBean.Device> devices) {
        for (com.torrelia.care.modelBean.Device device : devices) {
            if (isValidDeviceId(device.getDeviceId())) {
                com.torrelia.care.dao.DeviceConfigCache.getInstance().loadConfig(device.getDeviceId());
            }
        }
    }
}
