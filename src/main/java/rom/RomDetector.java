/*
 * Checks the lowercased maker and brand together, so a match in either counts. The tests run in
 * order and the first match wins.
 */
package rom;

import android.os.Build;

import com.torrelia.care.RomChecker.Rom;

import java.util.Locale;

/**
 * Tells the phone's ROM from its maker (Build.MANUFACTURER, falling back to Build.BRAND).
 */
public class RomDetector {

    public static Rom getRom() {
        // Locale.ROOT keeps the lowercasing the same whatever the phone's language.
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return Rom.MIUI;
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            return Rom.EMUI;
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return Rom.ColorOS;
        } else if (maker.contains("vivo")) {
            return Rom.FuntouchOS;
        }
        return Rom.Other;
    }
}
