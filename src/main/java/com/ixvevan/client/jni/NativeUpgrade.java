/*
 * Connects a native firmware-upgrade module to Java listeners. Native methods check versions, list
 * devices that can be upgraded, and download, cancel and apply a version, while private on*
 * methods report the results. One lazily created shared instance keeps two listener lists: one for
 * version, download and upgrade status, and one for the upgradable-device list. Each handler
 * converts raw ints into UpdateMode, UpdateStatus or HmError where that applies, then calls the
 * listeners on a copy of the list.
 */
package com.ixvevan.client.jni;

import com.ixvevan.client.callback.CanUpdateToHmDevCallback;
import com.ixvevan.client.callback.UpdateCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.UpdateMode;
import com.ixvevan.client.constant.UpdateStatus;

import java.util.ArrayList;
import java.util.List;

public class NativeUpgrade {
    private List<UpdateCallback> updateCallbackList = new ArrayList<>(0);
    private List<CanUpdateToHmDevCallback> canUpdateToHmDevCallbackList = new ArrayList<>(0);
    private static NativeUpgrade mNativeUpgrade = null;


    private NativeUpgrade() {
    }

    /**
     * Creates the object on the first call and returns the same one afterwards, so both listener
     * lists are shared by every caller.
     */
    public static NativeUpgrade getInstance() {
        if (null == mNativeUpgrade) {
            mNativeUpgrade = new NativeUpgrade();
        }
        return mNativeUpgrade;
    }

    /**
     * Duplicates are skipped through contains, so each listener gets each notice once.
     */
    public void addUpdateCallback(UpdateCallback updateCallback) {
        if (!updateCallbackList.contains(updateCallback)) {
            updateCallbackList.add(updateCallback);
        }
    }

    public void removeUpdateCallback(UpdateCallback updateCallback) {
        if (updateCallback != null) {
            if (updateCallbackList.contains(updateCallback)) {
                updateCallbackList.remove(updateCallback);
            }
        }
    }


    public void addCanUpdateToHmDevCallback(CanUpdateToHmDevCallback canUpdateToHmDevCallback) {
        if (!canUpdateToHmDevCallbackList.contains(canUpdateToHmDevCallback)) {
            canUpdateToHmDevCallbackList.add(canUpdateToHmDevCallback);
        }
    }

    public void removeCanUpdateToHmDevCallback(CanUpdateToHmDevCallback canUpdateToHmDevCallback) {
        if (canUpdateToHmDevCallback != null) {
            if (canUpdateToHmDevCallbackList.contains(canUpdateToHmDevCallback)) {
                canUpdateToHmDevCallbackList.remove(canUpdateToHmDevCallback);
            }
        }
    }

    // 初始化升级模块
    public native int init();

    // 销毁升级模块
    public native int destroy();

    // 检查版本
    public native int checkVersion(String devId);

    // 获取可升级设备列表
    public native int getCanUpdateToHmDevList();

    // 下载版本
    public native int downVersion(String version);

    // 取消下载版本
    public native int cancelDownVersion(String version);

    // 升级版本
    public native int updateVersion(String version);


    //固件版本检测信息回调
    private void onCheckVersionNotice(String devId, int updateMode, String downUrl, int fileSize, int errorCode) {
        // The size check skips the copy when nothing is registered. The loop walks a fresh
        // ArrayList copy, so a listener may add or remove callbacks during the call without
        // disturbing the iteration, and such changes take effect from the next notice.
        if (updateCallbackList != null && updateCallbackList.size() > 0) {
            for (UpdateCallback mBaseUpdateCallback : new ArrayList<>(updateCallbackList)) {
                // updateMode becomes UpdateMode and errorCode becomes HmError; downUrl and
                // fileSize pass through as received.
                mBaseUpdateCallback.onCheckVersionNotice(devId, UpdateMode.valueOfInt(updateMode), downUrl, fileSize, HmError.valueOfInt(errorCode));
            }
        }
    }

    //升级包下载状态回调
    private void onDownloadVersionStatus(String version, int downloadStatus, int errorCode) {
        if (updateCallbackList != null && updateCallbackList.size() > 0) {
            for (UpdateCallback mBaseUpdateCallback : new ArrayList<>(updateCallbackList)) {
                // downloadStatus stays a raw int, unlike updateStatus in onUpdateVersionStatus;
                // only errorCode is converted.
                mBaseUpdateCallback.onDownloadVersionStatus(version, downloadStatus, HmError.valueOfInt(errorCode));
            }
        }
    }

    //升级状态回调
    private void onUpdateVersionStatus(String version, int updateStatus, int upgradeProgress, int errorCode) {
        if (updateCallbackList != null && updateCallbackList.size() > 0) {
            for (UpdateCallback mBaseUpdateCallback : new ArrayList<>(updateCallbackList)) {
                mBaseUpdateCallback.onUpdateVersionStatus(version, UpdateStatus.valueOfInt(updateStatus), upgradeProgress, HmError.valueOfInt(errorCode));
            }
        }
    }


    //手动升级可升级设备列表回调
    private void onGetCanUpdateToHmDevice(String param) {
        if (canUpdateToHmDevCallbackList != null && canUpdateToHmDevCallbackList.size() > 0) {
            for (CanUpdateToHmDevCallback mBaseUpdateCallback : new ArrayList<>(canUpdateToHmDevCallbackList)) {
                // The device list arrives as a single param string and is forwarded without
                // parsing and without an error code.
                mBaseUpdateCallback.onGetCanUpdateToHmDevice(param);
            }
        }
    }


}
