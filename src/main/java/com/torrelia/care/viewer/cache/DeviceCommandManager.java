/*
 * Singleton that sends device commands through the SDK and turns the SDK's replies into EventBus
 * events. Each send stores its request id in a field for that command, and the callbacks compare
 * incoming ids with those fields to pick the event, so only the latest request of each kind is
 * recognised. The SD card and time zone queries also start a named timeout: a reply cancels it,
 * and expiry posts the same event carrying a timeout error. The constructor registers this object
 * for the SDK's command and query callbacks.
 */
package com.torrelia.care.viewer.cache;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.PtzType;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.CameraCallback;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.TimeoutScheduler;
import com.torrelia.care.event.DeviceInfo2;
import com.torrelia.care.event.Dimensions;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.StatusInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DeviceCommandManager implements CommandCallback, QueryCommandCallback, CameraCallback {
    private static DeviceCommandManager instance;
    private final String TAG = DeviceCommandManager.class.getSimpleName();
    /**
     * Each of these holds the id of the latest request of its kind. A newer request overwrites it,
     * so replies to earlier ones no longer match.
     */
    int zoneAndTimeReqId;
    int setZoneTimeReqId;
    int sdCardInfoReqId;
    int formatSdCardReqId;
    int presetReqId;
    int rotateReqId;
    int ptzControlReqId;
    int ptzStartReqId;
    int ptzStopReqId;
    int networkInfoReqId;
    int dacReqId;
    int removeDacReqId;
    int switchSceneReqId;
    /**
     * Written into the device config only when the switch reply reports success.
     */
    private int pendingSceneId;
    TimeoutScheduler timeoutTracker;
    Map<Integer, String> pendingRequests = new HashMap<Integer, String>();
    /**
     * Device of the latest scene switch, used to find the config to update when its reply arrives.
     */
    private String deviceId;
    private HmSDK sdk = HmSDK.getInstance();
    private Media media = sdk.getMedia();

    private DeviceCommandManager() {
        sdk.addCommandCallback(this);
        sdk.addQueryCommandCallback(this);
        timeoutTracker = new TimeoutScheduler(20000);
        timeoutTracker.setListener(this);
    }

    public static DeviceCommandManager getInstance() {
        if (instance == null) {
            instance = new DeviceCommandManager();
        }
        return instance;
    }

    public void requestZoneAndTime(final String deviceId) {
        zoneAndTimeReqId = sdk.getZoneAndTime(deviceId);
        HmLog.i(TAG, "getZoneAndTime==" + zoneAndTimeReqId);
        // This key must match the strings used by onEvent and onGetTimeZone.
        timeoutTracker.schedule("getZoneAndTime");
    }

    public void setZoneAndTime(final String deviceId, final String time, final int timeZone, boolean needsync) {
        // No timeout is started for this command. Its result arrives only through
        // onCmdRequestResult as event code 1039.
        setZoneTimeReqId = sdk.setZoneAndTime(deviceId, time, timeZone, needsync);
        HmLog.i(TAG, "setZoneAndTime deviceId:" + deviceId + ",time:" + time + ",timeZone:" + timeZone
                + ",needsyc:" + needsync + ",setTimeZoneReqId:" + setZoneTimeReqId);
    }

    public void requestSdCardInfo(final String deviceId) {
        sdCardInfoReqId = sdk.getSdCardInf(deviceId);
        HmLog.i(TAG, "getSdCardInf==" + sdCardInfoReqId);
        timeoutTracker.schedule("getSdCardInf");
    }

    public void formatSdCard(final String deviceId) {
        // The result arrives through onCmdRequestResult as event code 1037, with no timeout.
        formatSdCardReqId = sdk.formatSdCard(deviceId);
        HmLog.i(TAG, "formatSdCard==" + formatSdCardReqId);
    }

    public void ptzControl(String deviceId, int channel, PtzType ptzType, int speed) {
        ptzControlReqId = sdk.ptzContrl(deviceId, channel, ptzType.intValue(), speed);
    }

    public void ptzControlStart(String deviceId, int channel, PtzType ptzType, int speed) {
        ptzStartReqId = sdk.ptzContrlStart(deviceId, channel, ptzType.intValue(), speed);
    }

    public void ptzControlStop(String deviceId, int channel) {
        ptzStopReqId = sdk.ptzContrlStop(deviceId, channel);
    }

    public void requestNetworkInfo(String deviceId) {
        // No timeout is started, so if no reply with this id arrives, no event is posted.
        networkInfoReqId = sdk.getNetworkInfo(deviceId);
    }

    public void operateDac(String deviceId, int index, long id, int op) {
        dacReqId = sdk.operateDAC(deviceId, index, id, op);
    }

    public void removeAllDac(String deviceId) {
        removeDacReqId = sdk.removeAllDAC(deviceId);
    }

    public void switchScene(String deviceId, int sceneId) {
        this.deviceId = deviceId;
        this.pendingSceneId = sceneId;
        switchSceneReqId = sdk.switchScene(deviceId, sceneId);
        // The cached scene is set only once the device confirms the switch. A failure reaches
        // subscribers through the reply event, and this cache value is left unchanged.
    }

    public void sendCustomData(String deviceId, byte[] data) {
        sdk.sendCustomData(deviceId, data);
    }

    public void startLocalRecord(long handle, String filepath, int videoMode, int audioMode) {
        media.startLocalRecord(handle, filepath);
    }

    public boolean stopLocalRecord(long handle) {
        return media.stopLocalRecord(handle);
    }

    @Override
    public void onEvent(String key) {
        // A query that got no answer in time is answered with HM_ERR_TIME_OUT, so the waiting
        // screen closes its progress dialog and shows the failure.
        if (key.equals("getSdCardInf")) {
            // Posts the same code 1036 as a real reply, with both capacities set to 0.
            EventBus.getDefault().post(new Dimensions(1036, 0, 0, HmError.HM_ERR_TIME_OUT.intValue()));
        } else if (key.equals("getZoneAndTime")) {
            EventBus.getDefault().post(new StatusInfo(1038, "", 0, 0, HmError.HM_ERR_TIME_OUT));
        } else if (key.equals("rotateCamera")) {

        }
    }

    @Override
    public void onCmdRequestResult(int requestID, HmError hmError) {
        HmLog.i(TAG, "onCmdRequestResult setTimeZoneReqId:" + setZoneTimeReqId + ",formatSDReqId:"
                + formatSdCardReqId + ",switchSceneReqId:" + switchSceneReqId
                + ",requestID:" + requestID + ",hmError:" + hmError);
        // The branches are checked in this order, and the first field equal to requestID decides
        // which event is posted.
        if (setZoneTimeReqId == requestID) {
            EventBus.getDefault().post(new GenericBox(1039, hmError.intValue()));
        } else if (formatSdCardReqId == requestID) {
            EventBus.getDefault().post(new GenericBox(1037, hmError.intValue()));
        } else if (rotateReqId == requestID) {
            if (hmError == HmError.HM_OK) {

            } else {

            }
        } else if (switchSceneReqId == requestID) {
            if (hmError == HmError.HM_OK) {
                // The cache is updated before posting, so subscribers handling code 1028 already
                // see the new scene id.
                DeviceConfigCache.getInstance().getConfig(deviceId).setCurSceneId(pendingSceneId);
            }
            EventBus.getDefault().post(new GenericBox(1028, hmError.intValue()));
        }
    }

    /**
     * Only cancels pending timeouts. The instance stays registered with the SDK.
     */
    public void release() {
        if (timeoutTracker != null) {
            timeoutTracker.cancelAll();
        }
    }

    @Override
    public void onGetTimeZone(int requestId, String time, int timeZone, int syncFlag, HmError hmError) {
        HmLog.i(TAG, "onGetTimeZone requestId:" + requestId + ",time:" + time + ",timeZone:" + timeZone
                + ",syncFlag:" + syncFlag + ",hmError:" + hmError);
        if (zoneAndTimeReqId == requestId) {
            // Cancelling first keeps the timeout from later posting a second, failing event for a
            // query that has been answered.
            timeoutTracker.cancel("getZoneAndTime");
            EventBus.getDefault().post(new StatusInfo(1038, time, timeZone, syncFlag, hmError));
        }
    }

    @Override
    public void onGetSDCardInfo(int requestId, int totalCapacity, int remainCapacity, HmError hmError) {
        HmLog.i(TAG, "onGetSDCardInfo requestId:" + requestId + ",totalSize:" + totalCapacity
                + ",remainSize:" + remainCapacity + ",hmError:" + hmError);
        if (sdCardInfoReqId == requestId) {
            timeoutTracker.cancel("getSdCardInf");
            // Capacities are passed through unchanged, together with the SDK error code, under
            // code 1036.
            EventBus.getDefault().post(new Dimensions(1036, totalCapacity, remainCapacity, hmError.intValue()));
        }
    }

    @Override
    public void onGetNetworkInfo(int requestID, int connType, String ssid, int signalStrength, String ip, String mac, HmError hmError) {
        HmLog.i(TAG, "onGetNetworkInfo getNetworkInfoReqId:" + networkInfoReqId + ",requestId:" + requestID + ", connType:"
                + connType + ",ssid:" + ssid + ",signalIntensity:" + signalStrength + ",deviceIp:" + ip + ",deviceMacAddr:" + mac
                + ",hmError:" + hmError);
        if (networkInfoReqId == requestID)
            EventBus.getDefault().post(new DeviceInfo2(connType, ssid, signalStrength, ip, mac, hmError));
    }

    /**
     * Forgets the pending request map and cancels every running timeout.
     */
    public void clearPending() {
        pendingRequests.clear();
        timeoutTracker.cancelAll();
    }
}
