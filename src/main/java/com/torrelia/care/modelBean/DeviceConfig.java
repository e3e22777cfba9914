/*
 * DeviceConfig collects one device's app config, device info, per-type info lists, current scene
 * id and two charge infos in one object. The list fields start as empty lists, so their getters
 * return non-null until a setter passes null. The DAC getter is the only one that does work: each
 * call filters the stored list in place.
 */
package com.torrelia.care.modelBean;

import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.ChargeInfo;
import com.ixvevan.client.bean.ChargePackageInfo;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.MicInfo;
import com.ixvevan.client.bean.SceneInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceConfig {

    private AppDevCfg appDevCfg;

    private DeviceInfo deviceInfo;

    /**
     * Capacity 0 keeps the default list cheap; it only allocates once something is added to it.
     */
    private List<CameraInfo> cameraInfoList = new ArrayList<>(0);

    private List<MicInfo> micInfoList = new ArrayList<>(0);

    private List<DacInfo> dacInfoList = new ArrayList<>(0);

    private List<SceneInfo> sceneInfoList = new ArrayList<>(0);

    private List<ChargePackageInfo> chargePackageInfoList = new ArrayList<>(0);

    /**
     * curSceneId is 0 until setCurSceneId is called.
     */
    private int curSceneId;

    private ChargeInfo defaultChargeInfo;

    private ChargeInfo curChargeInfo;

    public AppDevCfg getAppDevCfg() {
        return appDevCfg;
    }

    public void setAppDevCfg(AppDevCfg appDevCfg) {
        this.appDevCfg = appDevCfg;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public List<CameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    public void setCameraInfoList(List<CameraInfo> cameraInfoList) {
        // Stores the given reference, not a copy; null is accepted and is then what
        // getCameraInfoList returns.
        this.cameraInfoList = cameraInfoList;
    }

    public List<MicInfo> getMicInfoList() {
        return micInfoList;
    }

    public void setMicInfoList(List<MicInfo> micInfoList) {
        this.micInfoList = micInfoList;
    }

    public ChargeInfo getDefaultChargeInfo() {
        return defaultChargeInfo;
    }

    public void setDefaultChargeInfo(ChargeInfo defaultChargeInfo) {
        this.defaultChargeInfo = defaultChargeInfo;
    }

    public ChargeInfo getCurChargeInfo() {
        return curChargeInfo;
    }

    public void setCurChargeInfo(ChargeInfo curChargeInfo) {
        this.curChargeInfo = curChargeInfo;
    }

    /**
     * Each call removes, from the stored list itself, every DacInfo whose getDacType() is 0, then
     * returns that same list. For example, types [0, 2, 0, 1] leave [2, 1]. Because setDacInfoList
     * keeps the caller's reference, that caller's list shrinks too. The list must support removal
     * through its iterator. A null or empty list is returned unchanged.
     */
    public List<DacInfo> getDacInfoList() {
        if (dacInfoList != null && dacInfoList.size() > 0) {
            // A raw Iterator is used, so each element needs the cast below; iterator.remove is
            // what allows deleting during the walk without a ConcurrentModificationException.
            Iterator iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                DacInfo info = (DacInfo) iterator.next();
                if (info.getDacType() == 0) {
                    iterator.remove();
                }
            }
        }
        return dacInfoList;
    }

    public void setDacInfoList(List<DacInfo> dacInfoList) {
        this.dacInfoList = dacInfoList;
    }

    public List<SceneInfo> getSceneInfoList() {
        return sceneInfoList;
    }

    public void setSceneInfoList(List<SceneInfo> sceneInfoList) {
        this.sceneInfoList = sceneInfoList;
    }

    public List<ChargePackageInfo> getChargePackageInfoList() {
        return chargePackageInfoList;
    }

    public void setChargePackageInfoList(List<ChargePackageInfo> chargePackageInfoList) {
        this.chargePackageInfoList = chargePackageInfoList;
    }

    public int getCurSceneId() {
        return curSceneId;
    }

    public void setCurSceneId(int curSceneId) {
        this.curSceneId = curSceneId;
    }
}
