package com.torrelia.care.dao;

import com.ixvevan.client.constant.DevicePresenceState;
import com.torrelia.care.modelBean.DeviceConfig;

/**
 * Front over DeviceConfigCache for the screens: reads, saves and drops the cached configuration
 * of each device.
 */
public class DeviceInfoManager {

    private static DeviceInfoManager instance;

    private final DeviceConfigCache cache = DeviceConfigCache.getInstance();

    private DeviceInfoManager() {
    }

    public static synchronized DeviceInfoManager getInstance() {
        if (instance == null) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    /**
     * The cached config, loaded from the SDK on a miss; never null.
     */
    public DeviceConfig getDeviceConfig(String deviceId) {
        return cache.getConfig(deviceId);
    }

    public void saveDeviceConfig(String deviceId, DeviceConfig config) {
        cache.putConfig(deviceId, config);
    }

    public void removeDeviceConfig(String deviceId) {
        cache.removeConfig(deviceId);
    }

    /**
     * A device that has become usable is read again from the SDK, so its cached config matches it.
     */
    public void updateDeviceState(String deviceId, int deviceState) {
        if (deviceState == DevicePresenceState.CANUSE.intValue()) {
            cache.loadConfig(deviceId);
        }
    }

    /**
     * Drops all cached device configs.
     */
    public void clear() {
        cache.clearConfigs();
    }

    /**
     * Drops the per-device values kept beside the configs.
     */
    public void release() {
        cache.clearIntMap();
    }
}
