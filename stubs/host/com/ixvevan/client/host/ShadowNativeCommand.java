// Stand-in for the native camera/cloud library (not the library itself): NativeCommand's native
// methods (PTZ, sensors, scenes, SD card, Wi-Fi, time zone, network), served by HostCloud and
// HostMedia.
package com.ixvevan.client.host;

import android.os.Handler;
import android.os.Looper;

import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DacStatus;
import com.ixvevan.client.jni.NativeCommand;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Commands go to the camera: they answer at once with a request id and later through
 * NativeCommand's private on* callbacks on the main looper (onCmdRequestResult for commands). A
 * camera answers while it is online and usable (presence 3) or the phone is on its access point;
 * else the result is HM_ERR_NET_CONNECT, and -8 for a camera the user does not have.
 *
 * <p>What the app passes where: ptz*(device, channel, cmd, speed) as HmSDK orders them (the
 * native parameter names put cmd second); setZoneAndTime(device, "yyyy-MM-dd-HH:mm:ss", zone offset
 * in seconds, sync); the time-zone answer is (time "yyyy-MM-dd HH:mm:ss" on the camera's clock,
 * zone offset in seconds, sync 0/1); the SD-card answer is (total MB, free MB); the network answer
 * is (type, ssid, signal, ip, mac). The camera keeps these in its "settings" ("zoneSeconds",
 * "clockOffsetMs", "timeSync", "wifiSsid") and its SD card as "sdCardMB" (default 32768, used
 * space 1 MB per recorded minute).
 */
@Implements(value = NativeCommand.class, isInAndroidSdk = false)
public class ShadowNativeCommand {

    private static HostMedia media() {
        return HostMedia.get();
    }

    private static Object call(String method, Object... typesAndValues) {
        return HostCloud.call(NativeCommand.getInstance(), method, typesAndValues);
    }

    /** 0 when the camera answers, else why not. */
    private static int reach(String deviceId) {
        HostMedia m = media();
        return m.reachable(deviceId) == null ? HostCloud.ERR_UNEXIST : m.online(deviceId) ? HostCloud.OK : HostMedia.ERR_NET_CONNECT;
    }

    private static int result(int err) {
        int req = media().cloud.nextReqId();
        media().cloud.post(() -> call("onCmdRequestResult", int.class, req, int.class, err));
        return req;
    }

    private static JSONObject received(String deviceId, String command) {
        JSONObject o = new JSONObject();
        HostCloud.put(o, "deviceId", deviceId);
        HostCloud.put(o, "command", command);
        HostMedia m = media();
        synchronized (m) {
            m.commands.add(o);
        }
        return o;
    }

    private static JSONObject settings(JSONObject d) {
        JSONObject s = d.optJSONObject("settings");
        if (s == null) {
            s = new JSONObject();
            HostCloud.put(d, "settings", s);
        }
        return s;
    }

    @Implementation
    protected int init() {
        return HostCloud.OK;
    }

    @Implementation
    protected int destroy() {
        return HostCloud.OK;
    }

    // ---- PTZ ----

    private static int ptz(String deviceId, String op, int channel, int cmd, int speed) {
        int err = reach(deviceId);
        JSONObject d = media().cloud.device(deviceId);
        JSONObject cfg = d == null ? null : d.optJSONObject("appDevCfg");
        if (err == 0 && (cfg == null || !cfg.optBoolean("supportPtz"))) {
            err = HostMedia.ERR_SUPPORT;
        }
        JSONObject o = new JSONObject();
        HostCloud.put(o, "deviceId", deviceId);
        HostCloud.put(o, "op", op);
        HostCloud.put(o, "channel", channel);
        HostCloud.put(o, "cmd", cmd);
        HostCloud.put(o, "speed", speed);
        HostCloud.put(o, "result", err);
        HostMedia m = media();
        synchronized (m) {
            m.ptz.add(o);
        }
        return result(err);
    }

    @Implementation
    protected int ptzContrl(String deviceId, int channel, int cmd, int speed) {
        return ptz(deviceId, "move", channel, cmd, speed);
    }

    @Implementation
    protected int ptzContrlStart(String deviceId, int channel, int cmd, int speed) {
        return ptz(deviceId, "start", channel, cmd, speed);
    }

    @Implementation
    protected int ptzContrlStop(String deviceId, int channel) {
        return ptz(deviceId, "stop", channel, 0, 0);
    }

    // ---- sensors ----

    private static int indexOfDac(JSONArray a, int type, long dacId) {
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject x = a.optJSONObject(i);
            if (x.optLong("dacId") == dacId && (type < 0 || x.optInt("dacType") == type)) {
                return i;
            }
        }
        return -1;
    }

    /** 0 disables the sensor; 1/2 light on/off; 3/4 mute/unmute (kept as "lightOn" / "muted"). */
    @Implementation
    protected int operateDAC(String deviceId, int channel, long dacId, int operation) {
        received(deviceId, "operateDAC:" + dacId + ":" + operation);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        JSONArray dacs = d.optJSONArray("dacs");
        int i = indexOfDac(dacs, -1, dacId);
        if (i < 0 || operation < 0 || operation > 4) {
            return result(i < 0 ? HostCloud.ERR_UNEXIST : HostCloud.ERR);
        }
        JSONObject dac = dacs.optJSONObject(i);
        if (operation == 0) {
            HostCloud.put(dac, "enableFlag", false);
        } else if (operation <= 2) {
            HostCloud.put(dac, "lightOn", operation == 1);
        } else {
            HostCloud.put(dac, "muted", operation == 3);
        }
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        return result(HostCloud.OK);
    }

    /** Removes every paired sensor (types below 100; 100 and up are built into the camera). */
    @Implementation
    protected int removeAllDAC(String deviceId) {
        received(deviceId, "removeAllDAC");
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        for (String key : new String[]{"dacs", "dacStatus"}) {
            JSONArray a = d.optJSONArray(key);
            for (int i = a == null ? -1 : a.length() - 1; i >= 0; i--) {
                if (a.optJSONObject(i).optInt("dacType") < 100) {
                    a.remove(i);
                }
            }
        }
        JSONArray scenes = d.optJSONArray("scenes");
        for (int s = 0; scenes != null && s < scenes.length(); s++) {
            JSONArray l = scenes.optJSONObject(s).optJSONArray("sceneDacSettingList");
            for (int i = l == null ? -1 : l.length() - 1; i >= 0; i--) {
                if (l.optJSONObject(i).optInt("dacType") < 100) {
                    l.remove(i);
                }
            }
        }
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return result(HostCloud.OK);
    }

    /** Pairs a sensor (type, id) with its setting; HM_ERR_ADD_DAC_REPEAT for one already paired. */
    @Implementation
    protected int addDAC(String deviceId, int type, long dacId, DacSetting dacSetting) {
        received(deviceId, "addDAC:" + type + ":" + dacId);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        JSONArray dacs = d.optJSONArray("dacs");
        if (indexOfDac(dacs, -1, dacId) >= 0) {
            return result(HostMedia.ERR_ADD_DAC_REPEAT);
        }
        JSONObject dac = new JSONObject();
        HostCloud.put(dac, "dacId", dacId);
        HostCloud.put(dac, "dacType", type);
        HostCloud.put(dac, "dacName", "");
        HostCloud.put(dac, "enableFlag", true);
        HostCloud.put(dac, "powerLevel", 100);
        HostCloud.put(dac, "externProp", "");
        JSONObject setting = dacSetting == null ? new JSONObject() : BeanFill.toJson(dacSetting);
        HostCloud.put(setting, "openFlag", 1); // a sensor starts on once paired
        HostCloud.put(dac, "dacSetting", setting);
        HostCloud.put(dac, "scheduleInfoList", new JSONArray());
        dacs.put(dac);
        JSONObject st = new JSONObject();
        HostCloud.put(st, "dacId", dacId);
        HostCloud.put(st, "dacType", type);
        HostCloud.put(st, "status", 0);
        d.optJSONArray("dacStatus").put(st);
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        return result(HostCloud.OK);
    }

    @Implementation
    protected int removeDAC(String deviceId, int type, long dacId) {
        received(deviceId, "removeDAC:" + type + ":" + dacId);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        int i = indexOfDac(d.optJSONArray("dacs"), type, dacId);
        if (i < 0) {
            return result(HostCloud.ERR_UNEXIST);
        }
        d.optJSONArray("dacs").remove(i);
        int j = indexOfDac(d.optJSONArray("dacStatus"), type, dacId);
        if (j >= 0) {
            d.optJSONArray("dacStatus").remove(j);
        }
        JSONArray scenes = d.optJSONArray("scenes");
        for (int s = 0; scenes != null && s < scenes.length(); s++) {
            JSONArray l = scenes.optJSONObject(s).optJSONArray("sceneDacSettingList");
            int k = indexOfDac(l, type, dacId);
            if (k >= 0) {
                l.remove(k);
            }
        }
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        return result(HostCloud.OK);
    }

    /** The status of every sensor ("dacStatus"), through onGetDacStatus. */
    @Implementation
    protected int getAllDACStatus(String deviceId) {
        int req = media().cloud.nextReqId();
        int err = reach(deviceId);
        ArrayList<DacStatus> list = new ArrayList<>();
        if (err == 0) {
            JSONArray a = media().cloud.device(deviceId).optJSONArray("dacStatus");
            list = BeanFill.toList(a, DacStatus.class);
        }
        ArrayList<DacStatus> answer = list;
        media().cloud.post(() -> call("onGetDacStatus", int.class, req, ArrayList.class, answer, int.class, err));
        return req;
    }

    // ---- scenes ----

    /**
     * Makes sceneId current: 0 (no scene) always; another must be one of the camera's scenes, whose
     * device setting (openFlag) and sensor settings are then applied.
     */
    @Implementation
    protected int switchScene(String deviceId, int sceneId) {
        received(deviceId, "switchScene:" + sceneId);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        JSONObject scene = null;
        JSONArray scenes = d.optJSONArray("scenes");
        for (int i = 0; scenes != null && i < scenes.length(); i++) {
            if (scenes.optJSONObject(i).optInt("sceneId") == sceneId) {
                scene = scenes.optJSONObject(i);
            }
        }
        if (sceneId != 0 && scene == null) {
            return result(HostCloud.ERR_UNEXIST);
        }
        if (scene != null) {
            JSONObject ds = scene.optJSONObject("deviceSetting");
            if (ds != null && ds.optBoolean("settingFlag", true) && ds.has("openFlag")) {
                HostCloud.put(d.optJSONObject("info"), "openFlag", ds.optInt("openFlag"));
                media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DEVINF);
            }
            JSONArray l = scene.optJSONArray("sceneDacSettingList");
            JSONArray dacs = d.optJSONArray("dacs");
            for (int i = 0; l != null && i < l.length(); i++) {
                JSONObject x = l.optJSONObject(i);
                int k = indexOfDac(dacs, x.optInt("dacType"), x.optLong("dacId"));
                if (k >= 0 && x.optJSONObject("dacSetting") != null) {
                    try {
                        HostCloud.put(dacs.optJSONObject(k), "dacSetting", new JSONObject(x.optJSONObject("dacSetting").toString()));
                    } catch (org.json.JSONException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        }
        HostCloud.put(d, "curScene", sceneId);
        media().cloud.deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return result(HostCloud.OK);
    }

    // ---- Wi-Fi and network ----

    /** Joins ssid, which must be one the camera sees. */
    @Implementation
    protected int setWifiConfig(String deviceId, String ssid, String psw) {
        received(deviceId, "setWifiConfig:" + ssid);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject d = media().cloud.device(deviceId);
        if (wifi(d, ssid) == null) {
            return result(HostCloud.ERR_UNEXIST);
        }
        HostCloud.put(settings(d), "wifiSsid", ssid);
        return result(HostCloud.OK);
    }

    private static JSONObject wifi(JSONObject d, String ssid) {
        JSONArray a = d.optJSONArray("wifiList");
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i).optString("ssid").equals(ssid)) {
                return a.optJSONObject(i);
            }
        }
        return null;
    }

    /** The networks the camera sees, strongest first. */
    @Implementation
    protected int getWifiList(String deviceId) {
        int req = media().cloud.nextReqId();
        int err = reach(deviceId);
        ArrayList<String> list = new ArrayList<>();
        if (err == 0) {
            JSONArray a = media().cloud.device(deviceId).optJSONArray("wifiList");
            List<JSONObject> seen = new ArrayList<>();
            for (int i = 0; a != null && i < a.length(); i++) {
                seen.add(a.optJSONObject(i));
            }
            seen.sort((x, y) -> y.optInt("signal") - x.optInt("signal"));
            for (JSONObject w : seen) {
                list.add(w.optString("ssid"));
            }
        }
        media().cloud.post(() -> call("onGetWifiList", int.class, req, ArrayList.class, list, int.class, err));
        return req;
    }

    /** (type WIFI 1 or WIRED 3, ssid, its signal, the camera's ip, its MAC made from its id). */
    @Implementation
    protected int getNetworkInfo(String deviceId) {
        int req = media().cloud.nextReqId();
        int err = reach(deviceId);
        String ssid = "";
        int signal = 0;
        String ip = "";
        String mac = "";
        if (err == 0) {
            JSONObject d = media().cloud.device(deviceId);
            ssid = settings(d).optString("wifiSsid");
            JSONObject w = wifi(d, ssid);
            signal = w == null ? 0 : w.optInt("signal");
            JSONObject lan = d.optJSONObject("lan");
            JSONObject ap = d.optJSONObject("ap");
            ip = lan != null ? lan.optString("ip") : ap != null ? ap.optString("ip") : "";
            int h = deviceId.hashCode();
            mac = String.format(Locale.US, "02:00:%02x:%02x:%02x:%02x", (h >> 24) & 0xff, (h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        }
        int type = ssid.isEmpty() ? 3 : 1;
        String s = ssid;
        int sig = signal;
        String i = ip;
        String mc = mac;
        media().cloud.post(() -> call("onGetNetworkInfo", int.class, req, int.class, err == 0 ? type : 0, String.class, s,
                int.class, sig, String.class, i, String.class, mc, int.class, err));
        return req;
    }

    // ---- time ----

    private static int zoneSeconds(JSONObject settings) {
        if (settings.has("zoneSeconds")) {
            return settings.optInt("zoneSeconds");
        }
        String id = settings.optString("timeZone");
        return (id.isEmpty() ? TimeZone.getDefault() : TimeZone.getTimeZone(id)).getRawOffset() / 1000;
    }

    /** Sets the camera's zone, and its clock unless it syncs with the network. */
    @Implementation
    protected int setZoneAndTime(String deviceId, String time, int zoneSeconds, boolean sync) {
        received(deviceId, "setZoneAndTime:" + time + ":" + zoneSeconds + ":" + sync);
        int err = reach(deviceId);
        if (err != 0) {
            return result(err);
        }
        JSONObject s = settings(media().cloud.device(deviceId));
        long offset = 0;
        if (!sync) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", Locale.US);
            f.setLenient(false);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                offset = f.parse(time).getTime() - zoneSeconds * 1000L - HostMedia.wallMillis();
            } catch (ParseException | NullPointerException e) {
                return result(HostCloud.ERR);
            }
        }
        HostCloud.put(s, "zoneSeconds", zoneSeconds);
        HostCloud.put(s, "clockOffsetMs", offset);
        HostCloud.put(s, "timeSync", sync ? 1 : 0);
        return result(HostCloud.OK);
    }

    @Implementation
    protected int getZoneAndTime(String deviceId) {
        int req = media().cloud.nextReqId();
        int err = reach(deviceId);
        String time = "";
        int zone = 0;
        int sync = 0;
        if (err == 0) {
            JSONObject s = settings(media().cloud.device(deviceId));
            zone = zoneSeconds(s);
            sync = s.optInt("timeSync", 1);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            time = f.format(new java.util.Date(HostMedia.wallMillis() + s.optLong("clockOffsetMs") + zone * 1000L));
        }
        String t = time;
        int z = zone;
        int sy = sync;
        media().cloud.post(() -> call("onGetTimeZone", int.class, req, String.class, t, int.class, z, int.class, sy, int.class, err));
        return req;
    }

    // ---- SD card ----

    private static int usedMB(JSONObject d) {
        long ms = 0;
        JSONArray a = d.optJSONArray("sdRecords");
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject r = a.optJSONObject(i);
            ms += Math.max(0, HostMedia.parseTime(r.optString("end")) - HostMedia.parseTime(r.optString("start")));
        }
        return (int) (ms / 60000);
    }

    /** (total MB, free MB) of the camera's card. */
    @Implementation
    protected int getSdCardInf(String deviceId) {
        int req = media().cloud.nextReqId();
        int err = reach(deviceId);
        int total = 0;
        int free = 0;
        if (err == 0) {
            JSONObject d = media().cloud.device(deviceId);
            total = d.optInt("sdCardMB", 32768);
            free = Math.max(0, total - usedMB(d));
        }
        int t = total;
        int f = free;
        media().cloud.post(() -> call("onGetSDCardInfo", int.class, req, int.class, t, int.class, f, int.class, err));
        return req;
    }

    /** Empties the card: its recordings are gone. */
    @Implementation
    protected int formatSdCard(String deviceId) {
        received(deviceId, "formatSdCard");
        int err = reach(deviceId);
        if (err == 0) {
            HostCloud.put(media().cloud.device(deviceId), "sdRecords", new JSONArray());
        }
        return result(err);
    }

    // ---- reboot, log, low power ----

    /** How long a camera takes to restart (looper clock). */
    public static final int REBOOT_MS = 20000;

    /** The camera answers, goes offline, and is back with its presence REBOOT_MS later. */
    @Implementation
    protected int rebootDevice(String deviceId) {
        received(deviceId, "rebootDevice");
        int err = reach(deviceId);
        int req = result(err);
        if (err == 0) {
            HostCloud c = media().cloud;
            int presence = c.presence(deviceId);
            c.post(() -> c.setPresence(deviceId, 2));
            new Handler(Looper.getMainLooper()).postDelayed(() -> c.setPresence(deviceId, presence), REBOOT_MS);
        }
        return req;
    }

    /** The camera's log: its id, firmware and the commands it received, one a line. */
    static String deviceLog(String deviceId) {
        JSONObject info = media().cloud.device(deviceId).optJSONObject("info");
        StringBuilder log = new StringBuilder("device " + deviceId + " firmware " + info.optString("appVersion")
                + " os " + info.optString("osVersion") + "\n");
        HostMedia m = media();
        synchronized (m) {
            for (JSONObject o : m.commands) {
                if (deviceId.equals(o.optString("deviceId"))) {
                    log.append(o.optString("command")).append('\n');
                }
            }
        }
        return log.toString();
    }

    /** The camera writes its log into the folder as "&lt;device id&gt;.log". */
    @Implementation
    protected int getDeviceLogFile(String deviceId, String folderPath) {
        received(deviceId, "getDeviceLogFile");
        int err = reach(deviceId);
        if (err == 0) {
            try (FileOutputStream out = new FileOutputStream(new File(folderPath, deviceId + ".log"))) {
                out.write(deviceLog(deviceId).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | NullPointerException e) {
                err = HostCloud.ERR;
            }
        }
        return result(err);
    }

    /** A low-power camera is told to close its sensors (value as the app passes it). */
    @Implementation
    protected int closeDAC(String deviceId, int value) {
        received(deviceId, "closeDAC:" + value);
        return result(reach(deviceId));
    }

    // ---- custom data ----

    /** 0 sent, 2 not (the camera does not answer); the bytes are kept in HostMedia.customData. */
    @Implementation
    protected int sendCustomData(String deviceId, byte[] data) {
        if (reach(deviceId) != 0 || data == null) {
            return 2;
        }
        JSONObject o = new JSONObject();
        HostCloud.put(o, "deviceId", deviceId);
        HostCloud.put(o, "data", new String(data, StandardCharsets.ISO_8859_1));
        HostMedia m = media();
        synchronized (m) {
            m.customData.add(o);
        }
        return HostCloud.OK;
    }
}
