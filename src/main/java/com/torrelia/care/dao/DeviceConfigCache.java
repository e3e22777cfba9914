/*
 * Keeps one in-memory DeviceConfig per device id, built by pulling each configuration part from
 * the shared HmSDK instance. getConfig serves a cached entry and falls back to loadConfig, which
 * queries every part and stores the result. The refresh methods re-query a single part, but only
 * for devices already cached, so a device must be loaded once before they have any effect. A
 * separate map holds one integer per device id, written by putInt and read or cleared as a whole.
 * All state lives in the single instance that getInstance creates on first use.
 */
package com.torrelia.care.dao;

import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.torrelia.care.modelBean.DeviceConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备配置信息管理类
 *
 */
public class DeviceConfigCache {

    /**
     * Created by the first getInstance call and then shared by every caller.
     */
    private static DeviceConfigCache instance;

    /**
     * Keyed by device id. Entries are added only by loadConfig and replaced by putConfig.
     */
    private Map<String, DeviceConfig> configMap;
    private Map<String,Integer> intMap;
    private HmSDK sdk;

    private DeviceConfigCache() {
        configMap = new HashMap<>(0);
        intMap = new HashMap<>(0);
        sdk = HmSDK.getInstance();
    }

    public static DeviceConfigCache getInstance() {
        if (instance == null) {
            instance = new DeviceConfigCache();
        }
        return instance;
    }

    /**
     * An empty or null id skips the lookup and goes straight to loadConfig, which then returns a
     * blank DeviceConfig without caching it. A miss for a real id triggers a full SDK load, so the
     * first call per device is the costly one.
     */
    public DeviceConfig getConfig(String deviceId){
        DeviceConfig config = null;
        if (!TextUtils.isEmpty(deviceId)){
            config = configMap.get(deviceId);
        }
        if(config == null){
            config = loadConfig(deviceId);
        }
        return config;
    }

    /**
     * Only replaces an existing entry. For an id that has not been loaded yet the call does
     * nothing, so new devices enter the map only through loadConfig.
     */
    public void putConfig(String deviceId,DeviceConfig config){
        if (!TextUtils.isEmpty(deviceId)) {
            if (configMap.containsKey(deviceId)) {
                configMap.put(deviceId, config);
            }
        }
    }

    /**
     * Always builds a fresh object. For a non-empty id it overwrites any cached entry, so holders
     * of the previous object no longer see later refresh calls.
     */
    public DeviceConfig loadConfig(String deviceId){
        DeviceConfig config = new DeviceConfig();
        if (!TextUtils.isEmpty(deviceId)) {
            config.setAppDevCfg(sdk.getAppDevCfg(deviceId));
            config.setDeviceInfo(sdk.getDeviceInfo(deviceId));
            config.setCameraInfoList(sdk.getCamInfos(deviceId));
            config.setMicInfoList(sdk.getMicInfos(deviceId));
            config.setDefaultChargeInfo(sdk.getDefaultChargeInfo(deviceId));
            config.setCurChargeInfo(sdk.getCurChargeInfo(deviceId));
            config.setDacInfoList(sdk.getDACInfo(deviceId));
            config.setSceneInfoList(sdk.getAllScenes(deviceId));
            config.setChargePackageInfoList(sdk.getAllChargePackageInfo(deviceId));
            config.setCurSceneId(sdk.getCurSceneId(deviceId));
            configMap.put(deviceId,config);
        }
        return config;
    }

    /**
     * Each refresh method re-reads one part for a cached device and changes the cached object in
     * place. An uncached id is ignored without any error.
     */
    public void refreshAppDevCfg(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setAppDevCfg(sdk.getAppDevCfg(deviceId));
        }
    }

    public void refreshDeviceInfo(String deviceId){
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setDeviceInfo(sdk.getDeviceInfo(deviceId));
        }
    }

    public void refreshDefaultChargeInfo(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setDefaultChargeInfo(sdk.getDefaultChargeInfo(deviceId));
        }
    }

    public void refreshCurChargeInfo(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setCurChargeInfo(sdk.getCurChargeInfo(deviceId));
        }
    }

    public void refreshCameraInfos(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setCameraInfoList(sdk.getCamInfos(deviceId));
        }
    }

    public void refreshMicInfos(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setMicInfoList(sdk.getMicInfos(deviceId));
        }
    }

    public void refreshDacInfos(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setDacInfoList(sdk.getDACInfo(deviceId));
        }
    }

    public void refreshSceneInfos(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            // The current scene id is re-read together with the scene list.
            config.setSceneInfoList(sdk.getAllScenes(deviceId));
            config.setCurSceneId(sdk.getCurSceneId(deviceId));
        }
    }

    public void refreshChargePackageInfos(String deviceId) {
        DeviceConfig config = configMap.get(deviceId);
        if (config != null) {
            config.setChargePackageInfoList(sdk.getAllChargePackageInfo(deviceId));
        }
    }

    public void putInt(String deviceId,int isLongDomain){
        intMap.put(deviceId,isLongDomain);
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect this cache
     * directly.
     */
    public Map<String, Integer> getIntMap() {
        return intMap;
    }

    public void clearIntMap() {
        intMap.clear();
    }

    public void removeConfig(String deviceId){
        configMap.remove(deviceId);
    }

    public void clearConfigs(){
        configMap.clear();
    }

}
