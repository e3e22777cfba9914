package com.torrelia.care.viewer.utils;

import android.content.Context;

/**
 * Paths of the app's storage places that the SDK and the log export are given.
 */
public class PrefUtil {

    /**
     * The app's private files directory, where the SDK keeps its settings.
     */
    public static String getPref(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * The directory dir (relative, e.g. StoragePaths.rootDir) on external storage, created if
     * missing; the SDK writes its data and logs there.
     */
    public static String getPref(Context context, String dir) {
        return getDirPath(context, dir);
    }

    public static String getDirPath(Context context, String dir) {
        return FileUtil.getOrCreateExternalDir(dir).getAbsolutePath();
    }
}
