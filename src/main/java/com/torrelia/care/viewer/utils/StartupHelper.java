package com.torrelia.care.viewer.utils;

import java.io.File;

/**
 * The app's storage folders (StoragePaths, under the external storage root): initialize makes
 * the ones the screens write to (local album, downloads, icons), getDir gives a folder below the
 * app's root folder, made if missing.
 */
public class StartupHelper {

    public static void initialize() {
        FileUtil.getOrCreateExternalDir(StoragePaths.localVideoDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.localPictureDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.cloudDownloadDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.recordDownloadDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.recordIconDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.cloudIconDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.imageDir);
        FileUtil.getOrCreateExternalDir(StoragePaths.gifDir);
    }

    /**
     * subDir is relative to the root folder, e.g. "/cloud".
     */
    public static File getDir(String subDir) {
        return FileUtil.getOrCreateExternalDir(StoragePaths.rootDir + subDir);
    }
}
