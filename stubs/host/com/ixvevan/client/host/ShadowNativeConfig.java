// Stand-in for the native camera/cloud library (not the library itself): NativeConfig's native
// methods, served by HostCloud.
package com.ixvevan.client.host;

import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.ChargeInfo;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.InnerDACOption;
import com.ixvevan.client.bean.MicInfo;
import com.ixvevan.client.bean.SceneInfo;
import com.ixvevan.client.bean.ScheduleInfo;
import com.ixvevan.client.bean.TimeRecordInfo;
import com.ixvevan.client.jni.NativeConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Device configuration: reads come from the device's JSON in HostCloud as beans, writes change
 * it, return 0 (or -8 for a device or sensor the signed-in user does not have) and are followed by
 * the matching onDeviceConfigUpdate. A sensor is addressed by (type, id) as the app passes them.
 */
@Implements(value = NativeConfig.class, isInAndroidSdk = false)
public class ShadowNativeConfig {

    private static HostCloud cloud() {
        return HostCloud.get();
    }

    private static JSONObject dev(String deviceId) {
        // A camera the phone reaches on its access point answers for itself as well.
        JSONObject ap = deviceId != null && deviceId.equals(cloud().apConnected) ? cloud().device(deviceId) : null;
        return ap != null ? ap : cloud().myDevice(deviceId);
    }

    private static JSONObject part(String deviceId, String key) {
        JSONObject d = dev(deviceId);
        return d == null ? null : d.optJSONObject(key);
    }

    private static JSONArray list(String deviceId, String key) {
        JSONObject d = dev(deviceId);
        return d == null ? null : d.optJSONArray(key);
    }

    /** Writes key=value into the device's part and announces cfgItem. */
    private static int write(String deviceId, String partKey, String key, Object value, int cfgItem) {
        JSONObject p = part(deviceId, partKey);
        if (p == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(p, key, value);
        cloud().deviceConfigUpdated(deviceId, cfgItem);
        return HostCloud.OK;
    }

    private static JSONObject camera(String deviceId, int channel) {
        JSONArray cams = list(deviceId, "cameras");
        return cams == null ? null : cams.optJSONObject(channel);
    }

    private static JSONObject dac(String deviceId, int type, long dacId) {
        JSONArray dacs = list(deviceId, "dacs");
        for (int i = 0; dacs != null && i < dacs.length(); i++) {
            JSONObject x = dacs.optJSONObject(i);
            if (x.optLong("dacId") == dacId && x.optInt("dacType") == type) {
                return x;
            }
        }
        return null;
    }

    private static int writeDac(String deviceId, int type, long dacId, String key, Object value) {
        JSONObject x = dac(deviceId, type, dacId);
        if (x == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(x, key, value);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        return HostCloud.OK;
    }

    private static int writeDacSetting(String deviceId, int type, long dacId, String key, int value) {
        JSONObject x = dac(deviceId, type, dacId);
        if (x == null) {
            return HostCloud.ERR_UNEXIST;
        }
        JSONObject s = x.optJSONObject("dacSetting");
        if (s == null) {
            s = new JSONObject();
            HostCloud.put(x, "dacSetting", s);
        }
        HostCloud.put(s, key, value);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_DAC);
        return HostCloud.OK;
    }

    private static JSONObject scene(String deviceId, int sceneId) {
        JSONArray ss = list(deviceId, "scenes");
        for (int i = 0; ss != null && i < ss.length(); i++) {
            if (ss.optJSONObject(i).optInt("sceneId") == sceneId) {
                return ss.optJSONObject(i);
            }
        }
        return null;
    }

    private static int indexOfSceneDac(JSONArray list, int type, long dacId) {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject x = list.optJSONObject(i);
            if (x.optLong("dacId") == dacId && x.optInt("dacType") == type) {
                return i;
            }
        }
        return -1;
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
    protected AppDevCfg getAppDevCfg(String deviceId) {
        return BeanFill.toBean(part(deviceId, "appDevCfg"), AppDevCfg.class);
    }

    @Implementation
    protected int setAudioOpenFlag(String deviceId, int flag) {
        return write(deviceId, "info", "audioOpenFlag", flag != 0, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setSMSOpenFlag(String deviceId, int flag) {
        return write(deviceId, "info", "SMSOpenFlag", flag, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setPushOpenFlag(String deviceId, int flag) {
        return write(deviceId, "info", "pushOpenFlag", flag, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setDeviceName(String deviceId, String name) {
        return write(deviceId, "info", "deviceName", HostCloud.str(name), HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setDeviceOpenFlag(String deviceId, boolean flag) {
        return write(deviceId, "info", "openFlag", flag ? 1 : 0, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setDeviceLedBoolOpen(String deviceId, int flag) {
        return write(deviceId, "info", "ledOpenFlag", flag, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setDevicePushInterval(String deviceId, int interval) {
        return write(deviceId, "info", "pushInterval", interval, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setRecordAutoDelDays(String deviceId, boolean isAutoDel, int days) {
        JSONObject s = part(deviceId, "settings");
        if (s == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(s, "recordAutoDel", isAutoDel);
        HostCloud.put(s, "recordAutoDelDays", days);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_DEVINF);
        return HostCloud.OK;
    }

    @Implementation
    protected int setCamIRMode(String deviceId, int channel, int mode) {
        JSONObject cam = camera(deviceId, channel);
        if (cam == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(cam, "irMode", mode);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_CAMIF);
        // A mode set ends the timed states of the built-in lights.
        JSONObject info = part(deviceId, "info");
        if (info != null && info.optJSONArray("innerDACOptionList") != null && info.optJSONArray("innerDACOptionList").length() > 0) {
            HostCloud.put(info, "innerDACOptionList", new JSONArray());
            cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_DEVINF);
        }
        return HostCloud.OK;
    }

    /**
     * Keeps the timed option of a built-in light in the device info's "innerDACOptionList" (one per
     * light, the newest); the IR light's puts channel 0 in IR mode (on) or full colour (off) for its
     * window.
     */
    @Implementation
    protected int setInnerLedTimerStatus(String deviceId, InnerDACOption option) {
        JSONObject info = part(deviceId, "info");
        if (info == null || option == null) {
            return info == null ? HostCloud.ERR_UNEXIST : HostCloud.ERR;
        }
        JSONArray old = info.optJSONArray("innerDACOptionList");
        JSONArray list = new JSONArray();
        for (int i = 0; old != null && i < old.length(); i++) {
            if (old.optJSONObject(i).optInt("dacType") != option.getDacType()) {
                list.put(old.optJSONObject(i));
            }
        }
        list.put(BeanFill.toJson(option));
        HostCloud.put(info, "innerDACOptionList", list);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_DEVINF);
        JSONObject cam = camera(deviceId, 0);
        if (option.getDacType() == 103 && cam != null) {
            HostCloud.put(cam, "irMode", option.getOptType() == 1 ? 2 : 1);
            cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_CAMIF);
        }
        return HostCloud.OK;
    }

    @Implementation
    protected int setCamRecordStreamType(String deviceId, int channel, int type) {
        JSONObject cam = camera(deviceId, channel);
        if (cam == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(cam, "recordStreamType", type);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_CAMIF);
        return HostCloud.OK;
    }

    @Implementation
    protected int setCloudRecordFlag(String deviceId, boolean isRecord) {
        return write(deviceId, "settings", "cloudRecordFlag", isRecord, HostCloud.CFG_DEVINF);
    }

    @Implementation
    protected int setCamRotateType(String deviceId, int channel, int type) {
        JSONObject cam = camera(deviceId, channel);
        if (cam == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(cam, "rotateMode", type);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_CAMIF);
        return HostCloud.OK;
    }

    @Implementation
    protected int setTimeRecordInfos(String deviceId, int channel, List<TimeRecordInfo> timeRecordInfos) {
        JSONObject cam = camera(deviceId, channel);
        if (cam == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(cam, "timeRecordInfoList", BeanFill.toJsonArray(timeRecordInfos));
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_CAMIF);
        return HostCloud.OK;
    }

    /** Request id now; onGetDiskCacheSize(id, kilobytes) follows. */
    @Implementation
    protected int getLocalCacheSize() {
        HostCloud c = cloud();
        int req = c.nextReqId();
        long kb = 0;
        for (long[] e : c.localCache) {
            kb += e[1];
        }
        int size = (int) kb;
        c.post(() -> HostCloud.callConfig("onGetDiskCacheSize", int.class, req, int.class, size));
        return req;
    }

    /** type 0 clears everything, type n clears what is older than n days; onClearDiskCache follows. */
    @Implementation
    protected int clearLocalCache(int type) {
        HostCloud c = cloud();
        int req = c.nextReqId();
        long limit = System.currentTimeMillis() - type * 86400000L;
        c.localCache.removeIf(e -> type <= 0 || e[0] < limit);
        c.post(() -> HostCloud.callConfig("onClearDiskCache", int.class, req, int.class, HostCloud.OK));
        return req;
    }

    @Implementation
    protected int isSameLAN(String deviceId) {
        return ShadowNativeUser.sameLan(deviceId);
    }

    @Implementation
    protected int setDACName(String deviceId, int operation, long dacId, String name) {
        return writeDac(deviceId, operation, dacId, "dacName", HostCloud.str(name));
    }

    @Implementation
    protected int setDACSMSFlag(String deviceId, int operation, long dacId, int flag) {
        return writeDacSetting(deviceId, operation, dacId, "SMSFlag", flag);
    }

    @Implementation
    protected int setDACAlarmInterval(String deviceId, int operation, long dacId, int interval) {
        return writeDacSetting(deviceId, operation, dacId, "interval", interval);
    }

    @Implementation
    protected int setDACOpenFlag(String deviceId, int operation, long dacId, int flag) {
        return writeDacSetting(deviceId, operation, dacId, "openFlag", flag);
    }

    @Implementation
    protected int setDACSensitive(String deviceId, int operation, long dacId, int sensitive) {
        return writeDacSetting(deviceId, operation, dacId, "sensitive", sensitive);
    }

    @Implementation
    protected int setDACExternProp(String deviceId, int operation, long dacId, String value) {
        return writeDac(deviceId, operation, dacId, "externProp", HostCloud.str(value));
    }

    @Implementation
    protected int setDACAlarmFlag(String deviceId, int operation, long dacId, int flag) {
        return writeDacSetting(deviceId, operation, dacId, "alarmFlag", flag);
    }

    /** The app passes (device, type, id, push flag, push type). */
    @Implementation
    protected int setDACPushConfig(String deviceId, int operation, long dacId, int pushType, int time) {
        int ret = writeDacSetting(deviceId, operation, dacId, "pushFlag", pushType);
        return ret != HostCloud.OK ? ret : writeDacSetting(deviceId, operation, dacId, "pushType", time);
    }

    /** The sound a sensor's push plays, kept in its setting as "pushWavType". */
    @Implementation
    protected int setDACPushWavType(String deviceId, int operation, long dacId, int wavType) {
        return writeDacSetting(deviceId, operation, dacId, "pushWavType", wavType);
    }

    @Implementation
    protected int setDACSchedule(String deviceId, int operation, long dacId, List<ScheduleInfo> scheduleInfoList) {
        return writeDac(deviceId, operation, dacId, "scheduleInfoList", BeanFill.toJsonArray(scheduleInfoList));
    }

    @Implementation
    protected List<DacInfo> getDACInfo(String deviceId) {
        JSONArray a = list(deviceId, "dacs");
        return a == null ? null : BeanFill.toList(a, DacInfo.class);
    }

    @Implementation
    protected List<CameraInfo> getCamInfos(String deviceId) {
        JSONArray a = list(deviceId, "cameras");
        return a == null ? null : BeanFill.toList(a, CameraInfo.class);
    }

    @Implementation
    protected DeviceInfo getDeviceInfo(String deviceId) {
        return BeanFill.toBean(part(deviceId, "info"), DeviceInfo.class);
    }

    @Implementation
    protected List<SceneInfo> getAllScenes(String deviceId) {
        JSONArray a = list(deviceId, "scenes");
        return a == null ? null : BeanFill.toList(a, SceneInfo.class);
    }

    /** A new scene starts disarmed with no sensor settings; an existing id gives -9. */
    @Implementation
    protected int addOneScene(String deviceId, int sceneId) {
        JSONArray ss = list(deviceId, "scenes");
        if (ss == null) {
            return HostCloud.ERR_UNEXIST;
        }
        if (scene(deviceId, sceneId) != null) {
            return HostCloud.ERR_EXIST;
        }
        JSONObject s = new JSONObject();
        HostCloud.put(s, "sceneId", sceneId);
        HostCloud.put(s, "sceneName", "");
        JSONObject ds = new JSONObject();
        HostCloud.put(ds, "openFlag", 0);
        HostCloud.put(ds, "settingFlag", false);
        HostCloud.put(s, "deviceSetting", ds);
        HostCloud.put(s, "sceneDacSettingList", new JSONArray());
        ss.put(s);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return HostCloud.OK;
    }

    @Implementation
    protected int removeOneScene(String deviceId, int sceneId) {
        JSONArray ss = list(deviceId, "scenes");
        for (int i = 0; ss != null && i < ss.length(); i++) {
            if (ss.optJSONObject(i).optInt("sceneId") == sceneId) {
                ss.remove(i);
                JSONObject d = dev(deviceId);
                if (d.optInt("curScene") == sceneId) {
                    HostCloud.put(d, "curScene", 0);
                }
                cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
                return HostCloud.OK;
            }
        }
        return HostCloud.ERR_UNEXIST;
    }

    @Implementation
    protected int getCurSceneId(String deviceId) {
        JSONObject d = dev(deviceId);
        return d == null ? HostCloud.ERR_UNEXIST : d.optInt("curScene");
    }

    @Implementation
    protected List<MicInfo> getMicInfos(String deviceId) {
        JSONArray a = list(deviceId, "mics");
        return a == null ? null : BeanFill.toList(a, MicInfo.class);
    }

    @Implementation
    protected int updateDeviceSettingToScene(String deviceId, int sceneId, DeviceSetting deviceSetting) {
        JSONObject s = scene(deviceId, sceneId);
        if (s == null) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(s, "deviceSetting", BeanFill.toJson(deviceSetting));
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return HostCloud.OK;
    }

    @Implementation
    protected int updateOneDACSettingToScene(String deviceId, int sceneId, int operation, long dacId, DacSetting dacSetting) {
        JSONObject s = scene(deviceId, sceneId);
        JSONArray l = s == null ? null : s.optJSONArray("sceneDacSettingList");
        int i = indexOfSceneDac(l, operation, dacId);
        if (i < 0) {
            return HostCloud.ERR_UNEXIST;
        }
        HostCloud.put(l.optJSONObject(i), "dacSetting", BeanFill.toJson(dacSetting));
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return HostCloud.OK;
    }

    @Implementation
    protected int addOneDACSettingToScene(String deviceId, int sceneId, int operation, long dacId, DacSetting dacSetting) {
        JSONObject s = scene(deviceId, sceneId);
        if (s == null || dac(deviceId, operation, dacId) == null) {
            return HostCloud.ERR_UNEXIST;
        }
        JSONArray l = s.optJSONArray("sceneDacSettingList");
        if (l == null) {
            l = new JSONArray();
            HostCloud.put(s, "sceneDacSettingList", l);
        }
        if (indexOfSceneDac(l, operation, dacId) >= 0) {
            return HostCloud.ERR_EXIST;
        }
        JSONObject x = new JSONObject();
        HostCloud.put(x, "dacId", dacId);
        HostCloud.put(x, "dacType", operation);
        HostCloud.put(x, "dacSetting", BeanFill.toJson(dacSetting));
        l.put(x);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return HostCloud.OK;
    }

    @Implementation
    protected int removeOneDACSettingFromScene(String deviceId, int sceneId, int operation, long dacId) {
        JSONObject s = scene(deviceId, sceneId);
        JSONArray l = s == null ? null : s.optJSONArray("sceneDacSettingList");
        int i = indexOfSceneDac(l, operation, dacId);
        if (i < 0) {
            return HostCloud.ERR_UNEXIST;
        }
        l.remove(i);
        cloud().deviceConfigUpdated(deviceId, HostCloud.CFG_SCENE);
        return HostCloud.OK;
    }

    @Implementation
    protected List<ChargePackageInfo> getAllChargePackageInfo(String deviceId) {
        JSONArray a = list(deviceId, "chargePackages");
        return a == null ? null : BeanFill.toList(a, ChargePackageInfo.class);
    }

    @Implementation
    protected ChargePackageInfo getOneChargePackageInfo(String deviceId, int cmd) {
        JSONArray a = list(deviceId, "chargePackages");
        for (int i = 0; a != null && i < a.length(); i++) {
            if (a.optJSONObject(i).optInt("packageId") == cmd) {
                return BeanFill.toBean(a.optJSONObject(i), ChargePackageInfo.class);
            }
        }
        return null;
    }

    @Implementation
    protected ChargeInfo getDefaultChargeInfo(String deviceId) {
        return BeanFill.toBean(part(deviceId, "defaultCharge"), ChargeInfo.class);
    }

    @Implementation
    protected ChargeInfo getCurChargeInfo(String deviceId) {
        return BeanFill.toBean(part(deviceId, "curCharge"), ChargeInfo.class);
    }
}
