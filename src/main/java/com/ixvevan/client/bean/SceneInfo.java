/*
 * Holds one scene as an int id, a name, the DeviceSetting for the device and a list of per-DAC
 * settings; every field starts at 0 or null.
 */
package com.ixvevan.client.bean;

import java.util.ArrayList;

/**
 * One scene of a device: its device setting and DAC settings.
 */
public class SceneInfo {
    private int sceneId; //SceneID
    private String sceneName;
    private DeviceSetting deviceSetting;
    /**
     * Stored and returned as the same ArrayList, so a change to the returned list changes this
     * scene; it is null until set.
     */
    private ArrayList<SceneDacSetting> sceneDacSettingList;

    public int getSceneId() {
        return sceneId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public DeviceSetting getDeviceSetting() {
        return deviceSetting;
    }

    public void setDeviceSetting(DeviceSetting deviceSetting) {
        this.deviceSetting = deviceSetting;
    }

    public ArrayList<SceneDacSetting> getSceneDacSettingList() {
        return sceneDacSettingList;
    }

    public void setSceneDacSettingList(ArrayList<SceneDacSetting> sceneDacSettingList) {
        this.sceneDacSettingList = sceneDacSettingList;
    }
}
