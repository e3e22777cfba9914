// Stand-in for the native camera/cloud library (not the library itself): NativeUpgrade's native
// methods (firmware check, download, update), served by HostCloud.
package com.ixvevan.client.host;

import com.ixvevan.client.jni.NativeUpgrade;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A camera's "firmware" is {current, latest, size}. HmSDK hands the device id where the native
 * names say version, and the callbacks carry it back first. Check answers (device, UpdateMode,
 * the latest version, its size); a download reports its percentage in steps of one 512 KB part
 * up to 100 and keeps the version as "downloaded"; an update of a downloaded version reports
 * UPLOAD 0..100, RECORVER 0..100 and COMPLETE, after which the camera runs it (info.appVersion).
 */
@Implements(value = NativeUpgrade.class, isInAndroidSdk = false)
public class ShadowNativeUpgrade {

    private static final int PART = 512 * 1024;

    private static HostMedia media() {
        return HostMedia.get();
    }

    private static Object call(String method, Object... typesAndValues) {
        return HostCloud.call(NativeUpgrade.getInstance(), method, typesAndValues);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject firmware(String deviceId) {
        JSONObject d = media().reachable(deviceId);
        return d == null ? null : d.optJSONObject("firmware");
    }

    private static boolean newer(JSONObject fw) {
        return fw != null && compare(fw.optString("latest"), fw.optString("current")) > 0;
    }

    private static int parts(JSONObject fw) {
        return Math.max(1, (fw.optInt("size") + PART - 1) / PART);
    }

    @Implementation
    protected int init() {
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        return HostCloud.OK;
    }

    @Implementation
    protected int checkVersion(String devId) {
        JSONObject fw = firmware(devId);
        int mode = !newer(fw) ? 0 : fw.optBoolean("must") ? 2 : 1;
        String latest = fw == null ? "" : fw.optString("latest");
        int size = mode == 0 ? 0 : fw.optInt("size");
        int err = fw == null ? HostCloud.ERR_UNEXIST : HostCloud.OK;
        media().cloud.post(() -> call("onCheckVersionNotice", String.class, devId, int.class, mode, String.class, latest,
                int.class, size, int.class, err));
        return HostCloud.OK;
    }

    /** Each camera on the phone's LAN with a newer firmware than it runs. */
    @Implementation
    protected int getCanUpdateToHmDevList() {
        HostCloud c = media().cloud;
        for (String id : c.devices.keySet()) {
            if (ShadowNativeUser.sameLan(id) == 1 && newer(c.device(id).optJSONObject("firmware"))) {
                c.post(() -> call("onGetCanUpdateToHmDevice", String.class, id));
            }
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int downVersion(String devId) {
        JSONObject fw = firmware(devId);
        HostMedia m = media();
        synchronized (m) {
            m.cancelledFirmware.remove(devId);
        }
        if (!newer(fw)) {
            m.cloud.post(() -> call("onDownloadVersionStatus", String.class, devId, int.class, 0, int.class, HostCloud.ERR_UNEXIST));
            return HostCloud.OK;
        }
        m.cloud.post(() -> downloadPart(devId, fw, fw.optString("latest"), 0));
        return HostCloud.OK;
    }

    private static void downloadPart(String devId, JSONObject fw, String version, int done) {
        HostMedia m = media();
        synchronized (m) {
            if (m.cancelledFirmware.contains(devId)) {
                return;
            }
        }
        int percent = done * 100 / parts(fw);
        if (percent == 100) {
            HostCloud.put(fw, "downloaded", version);
        }
        call("onDownloadVersionStatus", String.class, devId, int.class, percent, int.class, HostCloud.OK);
        if (percent < 100) {
            m.cloud.post(() -> downloadPart(devId, fw, version, done + 1));
        }
    }

    @Implementation
    protected int cancelDownVersion(String devId) {
        HostMedia m = media();
        synchronized (m) {
            m.cancelledFirmware.add(devId);
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int updateVersion(String devId) {
        JSONObject fw = firmware(devId);
        HostMedia m = media();
        if (fw == null || !newer(fw) || !fw.optString("latest").equals(fw.optString("downloaded")) || !m.online(devId)) {
            int err = fw == null ? HostCloud.ERR_UNEXIST : !m.online(devId) ? HostMedia.ERR_NET_CONNECT : HostCloud.ERR_UNEXIST;
            m.cloud.post(() -> call("onUpdateVersionStatus", String.class, devId, int.class, 4, int.class, 0, int.class, err));
            return HostCloud.OK;
        }
        m.cloud.post(() -> updateStep(devId, fw, 1, 0));
        return HostCloud.OK;
    }

    /** status 1 UPLOAD (one step per part), 2 RECORVER (quarters), 3 COMPLETE. */
    private static void updateStep(String devId, JSONObject fw, int status, int step) {
        HostCloud c = media().cloud;
        if (status == 3) {
            String v = fw.optString("latest");
            HostCloud.put(fw, "current", v);
            JSONObject info = c.device(devId).optJSONObject("info");
            if (info != null) {
                HostCloud.put(info, "appVersion", v);
            }
            call("onUpdateVersionStatus", String.class, devId, int.class, 3, int.class, 100, int.class, HostCloud.OK);
            c.deviceConfigUpdated(devId, HostCloud.CFG_DEVINF);
            return;
        }
        int steps = status == 1 ? parts(fw) : 4;
        int percent = step * 100 / steps;
        call("onUpdateVersionStatus", String.class, devId, int.class, status, int.class, percent, int.class, HostCloud.OK);
        if (percent < 100) {
            c.post(() -> updateStep(devId, fw, status, step + 1));
        } else {
            c.post(() -> updateStep(devId, fw, status + 1, 0));
        }
    }
}
