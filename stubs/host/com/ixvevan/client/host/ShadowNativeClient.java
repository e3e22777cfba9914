// Stand-in for the native camera/cloud library (not the library itself): NativeClient's native
// methods, served by HostCloud.
package com.ixvevan.client.host;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import com.ixvevan.client.jni.NativeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The client core: init gives the test its cloud, start opens the session. */
@Implements(value = NativeClient.class, isInAndroidSdk = false)
public class ShadowNativeClient {

    private static void keep(String key, Object value) {
        HostCloud.put(HostCloud.get().client, key, value == null ? org.json.JSONObject.NULL : value);
    }

    @Implementation
    protected int init(String appCode, String appSecret) {
        HostCloud cloud = HostCloud.get();
        keep("appCode", appCode);
        keep("appSecret", appSecret);
        keep("inited", true);
        cloud.started = false;
        return HostCloud.OK;
    }

    @Implementation
    protected int start() {
        HostCloud cloud = HostCloud.get();
        if (!cloud.client.optBoolean("inited")) {
            return -4;
        }
        cloud.startSession();
        return HostCloud.OK;
    }

    @Implementation
    protected int destory() {
        HostCloud cloud = HostCloud.get();
        cloud.started = false;
        cloud.lanSearching = false;
        keep("inited", false);
        return HostCloud.OK;
    }

    @Implementation
    protected int setAppVersion(String version) {
        keep("appVersion", version);
        return HostCloud.OK;
    }

    @Implementation
    protected int setDevRegionInf(String name) {
        keep("devRegionInf", name);
        return HostCloud.OK;
    }

    @Implementation
    protected int setAuthInfo(String appKey, String appSecret, String extInf) {
        keep("appServer", appKey);
        keep("account", appSecret);
        keep("authToken", extInf);
        return HostCloud.OK;
    }

    @Implementation
    protected int setDebugMode(boolean enable) {
        keep("debug", enable);
        return HostCloud.OK;
    }

    @Implementation
    protected int setCachePath(String cachePath) {
        keep("cachePath", cachePath);
        return HostCloud.OK;
    }

    @Implementation
    protected int setLanguage(int language) {
        keep("language", language);
        return HostCloud.OK;
    }

    @Implementation
    protected int setOSType(int osType) {
        keep("osType", osType);
        return HostCloud.OK;
    }

    @Implementation
    protected int setOsVersion(String osVersion) {
        keep("osVersion", osVersion);
        return HostCloud.OK;
    }

    @Implementation
    protected int setPushToken(String pushType, String pushToken) {
        HostCloud cloud = HostCloud.get();
        org.json.JSONObject tokens = cloud.client.optJSONObject("pushTokens");
        if (tokens == null) {
            tokens = new org.json.JSONObject();
            keep("pushTokens", tokens);
        }
        HostCloud.put(tokens, HostCloud.str(pushType), HostCloud.str(pushToken));
        return HostCloud.OK;
    }

    /** NetWorkType int: 0 none, 1 Wi-Fi, 2 mobile, 3 wired. Coming back on line reopens the session. */
    @Implementation
    protected int setLocalNetstatus(int status) {
        HostCloud cloud = HostCloud.get();
        int before = cloud.netStatus;
        cloud.netStatus = status;
        if (cloud.started && (before == 0) != (status == 0)) {
            cloud.startSession();
        }
        return HostCloud.OK;
    }

    /**
     * Keeps the line, and writes it where the app collects the library's logs: the log folder
     * under the directory that init was given as its second argument (the app's storage root).
     */
    @Implementation
    protected int writeLog(String log) {
        HostCloud cloud = HostCloud.get();
        cloud.log.add(log);
        File root = new File(cloud.client.optString("appSecret"));
        if (root.isDirectory()) {
            File dir = new File(root, "log");
            dir.mkdirs();
            try (FileWriter out = new FileWriter(new File(dir, "hm_sdk.log"), true)) {
                out.write(log + "\n");
            } catch (IOException e) {
                return HostCloud.ERR;
            }
        }
        return HostCloud.OK;
    }
}
