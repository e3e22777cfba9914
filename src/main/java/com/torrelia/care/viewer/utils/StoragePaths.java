/*
 * Holds relative directory names under a Care root for local media, downloads, icons, images, gifs
 * and APK files, plus two default values. The fields are static and not final, so any assignment
 * changes them for every later reader.
 */
package com.torrelia.care.viewer.utils;

public class StoragePaths {
    // 本地视频路径
    public static String localVideoDir = "Care/local/video";

    // 本地图片路径
    public static String localPictureDir = "Care/local/picture";

    // 云存储下载路径
    public static String cloudDownloadDir = "Care/download/cloud";

    // 录像下载路径
    public static String recordDownloadDir = "Care/download/record";

    // 录像图标路径
    public static String recordIconDir = "Care/icon/record";

    // 云存储图标路径
    public static String cloudIconDir = "Care/icon/cloud";

    // 图片路径
    public static String imageDir = "Care/image";

    // gif图片路径
    public static String gifDir = "Care/gif";

    // APK下载路径
    public static String apkDownloadDir = "Care/downLoad/apk";

    // Care根目录
    public static String rootDir = "Care";

    public static int storageMode = 1;

    public static String defaultMediaType = "4";

}
