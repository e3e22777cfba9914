/*
 * Sends device commands through native methods and passes their results out to registered Java
 * listeners. The commands cover ptz control, DAC add, remove and operate, SD card formatting,
 * reboot, log fetch, Wi-Fi and time-zone setup, custom data and status queries. One lazily created
 * instance keeps five listener lists, one per kind. The private on... methods take raw values and
 * convert int result codes with HmError.valueOfInt. They then call every non-null listener of the
 * matching kind, in registration order.
 */
package com.ixvevan.client.jni;

import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.bean.DacStatus;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.callback.CustomDataRecvCallback;
import com.ixvevan.client.callback.DacStatusCallback;
import com.ixvevan.client.callback.GetWifiListCallback;
import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.constant.HmError;

import java.util.ArrayList;
import java.util.List;

public class NativeCommand {

    private static NativeCommand instance = null;
    /**
     * The add methods check contains before adding, so each list holds a given listener at most
     * once; all five lists start empty.
     */
    private List<CommandCallback> commandCallbackList = new ArrayList<>(0);
    private List<CustomDataRecvCallback> customDataRecvCallbackList = new ArrayList<>(0);
    private List<QueryCommandCallback> queryCommandCallbackList = new ArrayList<>(0);
    private List<GetWifiListCallback> getWifiListCallbackList = new ArrayList<>(0);
    private List<DacStatusCallback> dacStatusCallbackList = new ArrayList<>(0);

    /**
     * Returns the same instance after the first call; the private constructor prevents other
     * instances.
     */
    public static NativeCommand getInstance() {
        if (instance == null) {
            instance = new NativeCommand();
        }
        return instance;
    }

    private NativeCommand() {

    }


    /**
     * Skips a listener that is already present (by equals), so registering it twice still gives
     * one delivery. A null argument is stored the first time, since contains(null) is then false.
     */
    public void addCustomDataRecvCallback(CustomDataRecvCallback customDataRecvCallback) {
        if (!customDataRecvCallbackList.contains(customDataRecvCallback)) {
            customDataRecvCallbackList.add(customDataRecvCallback);
        }
    }

    /**
     * Does nothing unless the argument is non-null and present, so removing an unknown listener
     * has no effect.
     */
    public void removeCustomDataRecvCallback(CustomDataRecvCallback customDataRecvCallback) {
        if (customDataRecvCallback != null && customDataRecvCallbackList.contains(customDataRecvCallback)) {
            customDataRecvCallbackList.remove(customDataRecvCallback);
        }
    }

    /**
     * Follows the same add-once rule, here for command results.
     */
    public void addCommandCallback(CommandCallback commandCallback) {
        if (!commandCallbackList.contains(commandCallback)) {
            commandCallbackList.add(commandCallback);
        }
    }

    public void removeCommandCallback(CommandCallback commandCallback) {
        if (commandCallback != null && commandCallbackList.contains(commandCallback)) {
            commandCallbackList.remove(commandCallback);
        }
    }

    public void addQueryCommandCallback(QueryCommandCallback queryCommandCallback) {
        if (!queryCommandCallbackList.contains(queryCommandCallback)) {
            queryCommandCallbackList.add(queryCommandCallback);
        }
    }

    public void removeQueryCommandCallback(QueryCommandCallback queryCommandCallback) {
        if (queryCommandCallback != null && queryCommandCallbackList.contains(queryCommandCallback)) {
            queryCommandCallbackList.remove(queryCommandCallback);
        }
    }

    public void addGetWifiListCallback(GetWifiListCallback getWifiListCallback) {
        if (!getWifiListCallbackList.contains(getWifiListCallback)) {
            getWifiListCallbackList.add(getWifiListCallback);
        }
    }

    public void removeGetWifiListCallback(GetWifiListCallback getWifiListCallback) {
        if (getWifiListCallback != null && getWifiListCallbackList.contains(getWifiListCallback)) {
            getWifiListCallbackList.remove(getWifiListCallback);
        }
    }

    public void addDacStatusCallback(DacStatusCallback dacStatusCallback) {
        if (!dacStatusCallbackList.contains(dacStatusCallback)) {
            dacStatusCallbackList.add(dacStatusCallback);
        }
    }

    public void removeDacStatusCallback(DacStatusCallback dacStatusCallback) {
        if (dacStatusCallback != null && dacStatusCallbackList.contains(dacStatusCallback)) {
            dacStatusCallbackList.remove(dacStatusCallback);
        }
    }

    /**
     * The command methods below are native and return an int from native code; none of them reads
     * or changes the listener lists.
     */
    public native int init();

    public native int destroy();

    public native int ptzContrl(String deviceId, int cmd, int channel, int speed);

    public native int ptzContrlStart(String deviceId, int cmd, int channel, int speed);

    public native int ptzContrlStop(String deviceId, int channel);

    public native int operateDAC(String deviceId, int channel, long dacId, int operation);

    public native int removeAllDAC(String deviceId);

    public native int formatSdCard(String deviceId);

    public native int rebootDevice(String deviceId);

    public native int getDeviceLogFile(String deviceId, String folderPath);

    public native int closeDAC(String deviceId, int value);

    public native int addDAC(String deviceId, int operation, long cmd, DacSetting dacSetting);

    public native int removeDAC(String deviceId, int operation, long cmd);

    public native int switchScene(String deviceId, int sceneId);

    public native int setWifiConfig(String deviceId, String ssid, String psw);

    public native int setZoneAndTime(String deviceId, String zoneDesc, int time, boolean is24Hour);

    /**
     * Outgoing custom data is raw bytes only, while onRecvCustomData delivers both a String and a
     * byte array.
     */
    public native int sendCustomData(String deviceId, byte[] data);

    public native int getZoneAndTime(String deviceId);

    public native int getSdCardInf(String deviceId);

    public native int getNetworkInfo(String deviceId);

    public native int getWifiList(String deviceId);

    public native int getAllDACStatus(String deviceId);


    /**
     * Being private, this is reachable only from this class or through JNI or reflection. It
     * converts result into an HmError and passes it, with requestId, to each non-null command
     * listener in list order.
     */
    private void onCmdRequestResult(int requestId, int result) {
        for (CommandCallback commandCallback : commandCallbackList) {
            if (commandCallback != null) {
                commandCallback.onCmdRequestResult(requestId, HmError.valueOfInt(result));
            }
        }
    }

    /**
     * Passes deviceId, the String data and the raw bytes unchanged to each non-null custom-data
     * listener; no HmError conversion happens here.
     */
    private void onRecvCustomData(String deviceId, String data, byte[] customData) {
        for (CustomDataRecvCallback customDataRecvCallback : customDataRecvCallbackList) {
            if (customDataRecvCallback != null) {
                customDataRecvCallback.onReceiveCustomData(deviceId, data, customData);
            }
        }
    }

    /**
     * Time-zone, SD-card and network answers all use queryCommandCallbackList, so a single
     * listener receives all three kinds, each through its own method.
     */
    private void onGetTimeZone(int requestId, String deviceId, int operation, int cmd, int result) {
        for (QueryCommandCallback queryCommandCallback : queryCommandCallbackList) {
            if (queryCommandCallback != null) {
                queryCommandCallback.onGetTimeZone(requestId, deviceId, operation, cmd, HmError.valueOfInt(result));
            }
        }
    }

    /**
     * totalSpace and usedSpace are forwarded exactly as received, with no unit conversion.
     */
    private void onGetSDCardInfo(int requestId, int totalSpace, int usedSpace, int result) {
        for (QueryCommandCallback queryCommandCallback : queryCommandCallbackList) {
            if (queryCommandCallback != null) {
                queryCommandCallback.onGetSDCardInfo(requestId, totalSpace, usedSpace, HmError.valueOfInt(result));
            }
        }
    }

    private void onGetNetworkInfo(int requestId, int type, String name, int power, String deviceId, String username, int result) {
        for (QueryCommandCallback queryCommandCallback : queryCommandCallbackList) {
            if (queryCommandCallback != null) {
                queryCommandCallback.onGetNetworkInfo(requestId, type, name, power, deviceId, username, HmError.valueOfInt(result));
            }
        }
    }

    /**
     * Every listener receives the same wifiList reference, so any change one listener makes to it
     * is visible to the listeners called after it.
     */
    private void onGetWifiList(int requestId, ArrayList<String> wifiList, int result) {
        for (GetWifiListCallback getWifiListCallback : getWifiListCallbackList) {
            if (getWifiListCallback != null) {
                getWifiListCallback.onGetWifiList(requestId, wifiList, HmError.valueOfInt(result));
            }
        }
    }

    /**
     * As with the Wi-Fi list, one dacStatusList reference is shared by all listeners; only result
     * is converted, through HmError.valueOfInt.
     */
    private void onGetDacStatus(int requestId, ArrayList<DacStatus> dacStatusList, int result) {
        for (DacStatusCallback dacStatusCallback : dacStatusCallbackList) {
            if (dacStatusCallback != null) {
                dacStatusCallback.onGetDacStatus(requestId, dacStatusList, HmError.valueOfInt(result));
            }
        }
    }
}
