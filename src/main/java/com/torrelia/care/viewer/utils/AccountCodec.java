/*
 * Static helpers that keep no state. encode and decode undo each other for any text, and
 * formatAccount and getAccount go through decode. Every dp helper delegates to dipToPx.
 * getTimeZoneList reduces the platform's zone ids to one entry per raw offset.
 */
package com.torrelia.care.viewer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.InputFilter;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The encoding the app gives the account it stores ("useraccount") and the JSON bodies it
 * exchanges with the web API: UTF-8 text in Base64. Also the small display helpers the screens
 * share.
 */
public class AccountCodec {

    public static String encode(String text) {
        // Null encodes to the empty string, which decodes back to the empty string, so null does
        // not survive a round trip.
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line without line breaks; "abc" becomes "YWJj".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, and
        // nothing here catches it.
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * The stored (encoded) account as it is shown to the user.
     */
    public static String formatAccount(String storedAccount) {
        return decode(storedAccount);
    }

    /**
     * The account of the user last signed in, from the app's preferences.
     */
    public static String getAccount(Context context) {
        // An absent key yields the empty string, and so an empty account.
        return decode(context.getSharedPreferences("", Context.MODE_PRIVATE).getString(AppConstants.userAccount, ""));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives an empty version name instead of an exception.
            return "";
        }
    }

    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values: 300 dp at density 2.625 is 787.5,
        // which becomes 788.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits; both large and xlarge screens count as large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // Replaces any filters already set on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Offers the file at path to other apps through the system share sheet.
     */
    public static void shareFile(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Only a lowercase ".mp4" ending counts as video; every other path is shared as an image.
        intent.setType(path.endsWith(".mp4") ? "video/*" : "image/*");
        // Lets the receiving app open the content URI that is created below.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, "com.torrelia.care.viewer.fileprovider", new File(path)));
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The time-zone table of DateTimeSettingActivity and TimeZoneList: one region zone ("Area/City")
     * for each raw offset, as the camera keeps only the offset: the zone java.time names for a short
     * id, else the first by id; ordered by raw offset.
     */
    public static java.util.List<com.torrelia.care.modelBean.TimeZoneBean> getTimeZoneList(Context context) {
        java.util.List<java.util.TimeZone> zones = new java.util.ArrayList<>();
        for (String id : java.util.TimeZone.getAvailableIDs()) {
            // Keeps only region-prefixed ids, dropping ids such as "UTC", "Etc/GMT+5" and the
            // three-letter forms.
            if (id.matches("(Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.+")) {
                zones.add(java.util.TimeZone.getTimeZone(id));
            }
        }
        // Sorts by offset, then zones that are values of SHORT_IDS ahead of the rest (false sorts
        // before true), then by id, so the first zone of each offset group is the one to keep.
        zones.sort(java.util.Comparator.comparingInt(java.util.TimeZone::getRawOffset)
                .thenComparing((java.util.TimeZone z) -> !java.time.ZoneId.SHORT_IDS.containsValue(z.getID()))
                .thenComparing(java.util.TimeZone::getID));
        java.util.List<com.torrelia.care.modelBean.TimeZoneBean> list = new java.util.ArrayList<>();
        for (java.util.TimeZone zone : zones) {
            // Equal offsets sit next to each other after the sort, so checking against the last
            // kept entry keeps one zone per offset.
            if (!list.isEmpty() && list.get(list.size() - 1).getRawoffset().equals(String.valueOf(zone.getRawOffset()))) {
                continue;
            }
            // An offset of -12600000 ms is 210 minutes, which prints as "GMT-03:30".
            int minutes = Math.abs(zone.getRawOffset()) / 60000;
            com.torrelia.care.modelBean.TimeZoneBean bean = new com.torrelia.care.modelBean.TimeZoneBean();
            bean.setId(zone.getID());
            // "America/New_York" is shown as "America/New York".
            bean.setName(zone.getID().replace('_', ' '));
            bean.setTime(String.format(java.util.Locale.US, "GMT%s%02d:%02d", zone.getRawOffset() < 0 ? "-" : "+", minutes / 60, minutes % 60));
            // Stored as text, which is what the duplicate check above compares.
            bean.setRawoffset(String.valueOf(zone.getRawOffset()));
            list.add(bean);
        }
        return list;
    }

    public static java.util.List<com.torrelia.care.modelBean.TimeZoneBean> getTimeZones(Context context) {
        return getTimeZoneList(context);
    }
}
