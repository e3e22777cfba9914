/*
 * Answers storage questions: whether external storage is mounted, its root path, or an empty
 * string when it is not, and the app's private files directory. It is reached through a lazily
 * created single instance, and its methods read no fields.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.os.Environment;

public class StorageHelper {

    public static int storageState = 0;

    private StorageHelper() {

    }

    private static StorageHelper instance;

    public static StorageHelper getInstance() {
        if (instance == null) instance = new StorageHelper();
        return instance;
    }



    public boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 获取外部文件路径，即SD文件路径
     */
    public String getExternalStoragePath() {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getPath() : "";
    }

    public String getFilesDirPath(Context context) {
        return context.getFilesDir().toString();
    }

}
