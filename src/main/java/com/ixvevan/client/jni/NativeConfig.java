/*
 * Reads and changes device configuration through native methods and relays native-side events to
 * Java listeners. The configuration covers device name and flags, camera modes, recording
 * schedules, DAC settings, scenes, charge packages and the local cache. Group-state and
 * config-update events each go to a single callback, and each set call replaces it. Cache events
 * go to a list that accepts each listener once. Native getters return bean objects or lists;
 * native setters return an int.
 */
package com.ixvevan.client.jni;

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
import com.ixvevan.client.callback.CacheCallback;
import com.ixvevan.client.callback.DeviceConfigUpdateCallback;
import com.ixvevan.client.callback.GroupStateChangeCallback;
import com.ixvevan.client.constant.DeviceCfgItem;
import com.ixvevan.client.constant.HmError;

import java.util.ArrayList;
import java.util.List;

public class NativeConfig {

    private static NativeConfig instance = null;

    /**
     * Each of these two events has only one listener slot; setting a new listener replaces the old
     * one, and setting null silences the event.
     */
    private GroupStateChangeCallback groupStateChangeCallback;
    private DeviceConfigUpdateCallback deviceConfigUpdateCallback;
    /**
     * Holds cache listeners for both size and clear events; add checks contains, so duplicates are
     * skipped.
     */
    private List<CacheCallback> cacheCallbackList = new ArrayList<>(0);

    /**
     * Returns the same instance after the first call; the private constructor prevents other
     * instances.
     */
    public static NativeConfig getInstance() {
        if (instance == null) {
            instance = new NativeConfig();
        }
        return instance;
    }

    private NativeConfig() {

    }


    public void setGroupStateChangeCallback(GroupStateChangeCallback groupStateChangeCallback) {
        this.groupStateChangeCallback = groupStateChangeCallback;
    }

    public void setDeviceConfigUpdateCallback(DeviceConfigUpdateCallback deviceConfigUpdateCallback) {
        this.deviceConfigUpdateCallback = deviceConfigUpdateCallback;
    }

    /**
     * Adds the listener only if it is not already present (by equals); a null argument is accepted
     * once.
     */
    public void addCacheCallback(CacheCallback cacheCallback) {
        if (!cacheCallbackList.contains(cacheCallback)) {
            cacheCallbackList.add(cacheCallback);
        }
    }

    /**
     * Removes the listener only when it is non-null and present; otherwise nothing happens.
     */
    public void removeCacheCallback(CacheCallback cacheCallback) {
        if (cacheCallback != null && cacheCallbackList.contains(cacheCallback)) {
            cacheCallbackList.remove(cacheCallback);
        }
    }


    public native int init();

    public native int destroy();

    public native AppDevCfg getAppDevCfg(String deviceId);

    public native int setAudioOpenFlag(String deviceId, int flag);

    public native int setSMSOpenFlag(String deviceId, int flag);

    public native int setPushOpenFlag(String deviceId, int flag);

    public native int setDeviceName(String deviceId, String name);

    public native int setDeviceOpenFlag(String deviceId, boolean flag);

    public native int setDeviceLedBoolOpen(String deviceId, int flag);

    public native int setDevicePushInterval(String deviceId, int interval);

    /**
     * isAutoDel and days are always passed together; days is sent even when isAutoDel is false.
     */
    public native int setRecordAutoDelDays(String deviceId, boolean isAutoDel, int days);

    public native int setCamIRMode(String deviceId, int channel, int mode);

    public native int setInnerLedTimerStatus(String deviceId, InnerDACOption option);

    public native int setCamRecordStreamType(String deviceId, int channel, int type);

    public native int setCloudRecordFlag(String deviceId, boolean isRecord);

    public native int setCamRotateType(String deviceId, int channel, int type);

    public native int setTimeRecordInfos(String deviceId, int channel, List<TimeRecordInfo> timeRecordInfos);

    /**
     * Both return an int here, while the requestId-tagged size and clear results reach listeners
     * through onGetDiskCacheSize and onClearDiskCache.
     */
    public native int getLocalCacheSize();

    public native int clearLocalCache(int type);

    public native int isSameLAN(String deviceId);

    /**
     * DAC setters identify an entry by the deviceId, operation and dacId triple, the same triple
     * the scene DAC methods use further down.
     */
    public native int setDACName(String deviceId, int operation, long dacId, String name);

    public native int setDACSMSFlag(String deviceId, int operation, long dacId, int flag);

    public native int setDACAlarmInterval(String deviceId, int operation, long dacId, int interval);

    public native int setDACOpenFlag(String deviceId, int operation, long dacId, int flag);

    public native int setDACSensitive(String deviceId, int operation, long dacId, int sensitive);

    public native int setDACExternProp(String deviceId, int operation, long dacId, String value);

    public native int setDACAlarmFlag(String deviceId, int operation, long dacId, int flag);

    public native int setDACPushConfig(String deviceId, int operation, long dacId, int pushType, int time);

    public native int setDACPushWavType(String deviceId, int operation, long dacId, int wavType);

    public native int setDACSchedule(String deviceId, int operation, long dacId, List<ScheduleInfo> scheduleInfoList);

    public native List<DacInfo> getDACInfo(String deviceId);

    public native List<CameraInfo> getCamInfos(String deviceId);

    public native DeviceInfo getDeviceInfo(String deviceId);

    public native List<SceneInfo> getAllScenes(String deviceId);

    public native int addOneScene(String deviceId, int sceneId);

    public native int removeOneScene(String deviceId, int sceneId);

    public native int getCurSceneId(String deviceId);

    public native List<MicInfo> getMicInfos(String deviceId);

    /**
     * Scene updates address a scene by int sceneId, the same type that getCurSceneId returns.
     */
    public native int updateDeviceSettingToScene(String deviceId, int sceneId, DeviceSetting deviceSetting);

    public native int updateOneDACSettingToScene(String deviceId, int sceneId, int operation, long dacId, DacSetting dacSetting);

    public native int addOneDACSettingToScene(String deviceId, int sceneId, int operation, long dacId, DacSetting dacSetting);

    public native int removeOneDACSettingFromScene(String deviceId, int sceneId, int operation, long dacId);

    public native List<ChargePackageInfo> getAllChargePackageInfo(String deviceId);

    public native ChargePackageInfo getOneChargePackageInfo(String deviceId, int cmd);

    public native ChargeInfo getDefaultChargeInfo(String deviceId);

    public native ChargeInfo getCurChargeInfo(String deviceId);

    /**
     * Does nothing when no group-state listener has been set.
     */
    private void onGroupStateChange() {
        if (groupStateChangeCallback != null) {
            groupStateChangeCallback.onGroupStateChange();
        }
    }

    /**
     * Converts cfgItem with DeviceCfgItem.valueOfInt before delivery, so the listener receives a
     * DeviceCfgItem rather than the raw int; without a listener the event is dropped.
     */
    private void onDeviceConfigUpdate(String deviceId, int cfgItem) {
        if (deviceConfigUpdateCallback != null) {
            deviceConfigUpdateCallback.onDeviceConfigUpdate(deviceId, DeviceCfgItem.valueOfInt(cfgItem));
        }
    }

    /**
     * Forwards requestId and cacheSize unchanged to each non-null cache listener, in registration
     * order.
     */
    private void onGetDiskCacheSize(int requestId, int cacheSize) {
        for (CacheCallback cacheCallback : cacheCallbackList) {
            if (cacheCallback != null) {
                cacheCallback.onGetDiskCacheSize(requestId, cacheSize);
            }
        }
    }

    /**
     * Unlike the size callback, this converts result through HmError.valueOfInt before delivery.
     */
    private void onClearDiskCache(int requestId, int result) {
        for (CacheCallback cacheCallback : cacheCallbackList) {
            if (cacheCallback != null) {
                cacheCallback.onClearDiskCache(requestId, HmError.valueOfInt(result));
            }
        }
    }

}
