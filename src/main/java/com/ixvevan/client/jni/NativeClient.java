/*
 * Holds one lazily created instance whose native methods set up the client, start it, tear it down
 * and write log lines. Setup covers app codes, version, region, auth data, debug mode, cache path,
 * language, OS, push token and local network status. Every method returns an int produced by
 * native code.
 */
package com.ixvevan.client.jni;

public class NativeClient {

    private static NativeClient instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls; the
     * private constructor stops other classes from creating more.
     */
    public static NativeClient getInstance() {
        if (instance == null) {
            instance = new NativeClient();
        }
        return instance;
    }

    private NativeClient() {
    }

    public native int init(String appCode, String appSecret);

    public native int start();

    public native int destory();

    public native int setAppVersion(String version);

    public native int setDevRegionInf(String name);

    public native int setAuthInfo(String appKey, String appSecret, String extInf);

    public native int setDebugMode(boolean enable);

    public native int setCachePath(String cachePath);

    public native int setLanguage(int language);

    public native int setOSType(int osType);

    public native int setOsVersion(String osVersion);

    public native int setPushToken(String pushType, String pushToken);

    public native int setLocalNetstatus(int status);

    public native int writeLog(String log);
}
