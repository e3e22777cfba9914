/*
 * Holds one shared instance that links user, account, device and group operations to native
 * methods and passes native events on to Java listeners. Callers register listeners in nine
 * per-event lists through add/remove pairs, then call the native methods, most of which return an
 * int. The private on… methods each convert raw int codes to enums such as HmError or
 * DevicePresenceState and notify every listener in the matching list. The lists are the only Java
 * state. addLanSearchCallback also calls setLansearchCallback each time it runs.
 */
package com.ixvevan.client.jni;

import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.DeviceIdBySsidInfo;
import com.ixvevan.client.bean.Group;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.callback.AddDeviceCallback;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.CreateNewGroupCallback;
import com.ixvevan.client.callback.DeviceStateListener;
import com.ixvevan.client.callback.GetSMSNumCallback;
import com.ixvevan.client.callback.LanSearchCallback;
import com.ixvevan.client.callback.SelfAuthStateListener;
import com.ixvevan.client.callback.UserCallback;
import com.ixvevan.client.callback.UserCfgUpdateCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OSType;
import com.ixvevan.client.constant.ServerStatus;
import com.ixvevan.client.constant.UserCfgItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 User 相关的方法接口类
 *
 */
public class NativeUser {

    /**
     * Single shared instance. getInstance creates it on first use and returns the same object
     * afterwards, and the private constructor makes getInstance the only way to obtain one.
     */
    private static NativeUser instance = null;

    public static NativeUser getInstance() {
        if (instance == null) {
            instance = new NativeUser();
        }

        return instance;
    }

    private NativeUser() {

    }

    /**
     * One list per event kind. Each starts empty, is never reassigned, and is read by the matching
     * on… dispatcher below. Listeners are notified in the order they were registered.
     */
    private List<LanSearchCallback> lanSearchCallbackList = new ArrayList<>(0);
    private List<DeviceStateListener> deviceStateListenerList = new ArrayList<>(0);
    private List<SelfAuthStateListener> selfAuthStateListenerList = new ArrayList<>(0);
    private List<CommonRequestCallback> commonRequestCallbackList = new ArrayList<>(0);
    private List<CreateNewGroupCallback> createNewGroupCallbackList = new ArrayList<>(0);
    private List<UserCallback> userCallbackList = new ArrayList<>(0);
    private List<GetSMSNumCallback> getSMSNumCallbackList = new ArrayList<>(0);
    private List<AddDeviceCallback> addDeviceCallbackList = new ArrayList<>(0);
    private List<UserCfgUpdateCallback> userCfgUpdateCallbackList = new ArrayList<>(0);

    /**
     * Registers a listener for onCommonRequestResult. A listener already present by equals is not
     * added again, so registering twice still gives one notification per event.
     */
    public void addCommonRequestCallback(CommonRequestCallback commonRequestCallback) {
        if (!commonRequestCallbackList.contains((commonRequestCallback))) {
            commonRequestCallbackList.add(commonRequestCallback);
        }
    }

    /**
     * Ignores null and listeners that are not registered. A dispatch already running still reaches
     * a removed listener, because dispatchers iterate over a copy taken before the loop.
     */
    public void removeCommonRequestCallback(CommonRequestCallback commonRequestCallback) {
        if (commonRequestCallback != null && commonRequestCallbackList.contains(commonRequestCallback)) {
            commonRequestCallbackList.remove(commonRequestCallback);
        }
    }

    /**
     * Registers a listener for onCreateNewGroup results and skips duplicates by equals, like every
     * add method here.
     */
    public void addCreateNewGroupCallback(CreateNewGroupCallback createNewGroupCallback) {
        if (!createNewGroupCallbackList.contains((createNewGroupCallback))) {
            createNewGroupCallbackList.add(createNewGroupCallback);
        }
    }

    /**
     * The null and contains checks make removing an absent or null listener a no-op instead of an
     * error.
     */
    public void removeCreateNewGroupCallback(CreateNewGroupCallback createNewGroupCallback) {
        if (createNewGroupCallback != null && createNewGroupCallbackList.contains(createNewGroupCallback)) {
            createNewGroupCallbackList.remove(createNewGroupCallback);
        }
    }

    /**
     * 添加设备状态监听
     * @param deviceStateListener 将 DeviceStateListener 传进来，监听设备的已连接和未连接的状态
     */
    public void addDeviceStateListener(DeviceStateListener deviceStateListener) {
        // Listeners added here receive the state already converted to DevicePresenceState by
        // onDeviceStateChange.
        if (!deviceStateListenerList.contains((deviceStateListener))) {
            deviceStateListenerList.add(deviceStateListener);
        }
    }

    /**
     * 删除设备状态监听
     * @param deviceStateListener 将需要删除的 DeviceStateListener 传进来
     */
    public void removeDeviceStateListener(DeviceStateListener deviceStateListener) {
        if (deviceStateListener != null && deviceStateListenerList.contains(deviceStateListener)) {
            deviceStateListenerList.remove(deviceStateListener);
        }
    }

    /**
     * 添加 SDK 的状态观察者
     * @param selfAuthStateListener 需要添加的 SelfAuthStateListener 传进来
     */
    public void addSelfAuthStateListener(SelfAuthStateListener selfAuthStateListener) {
        // Listeners receive both the state and the error code as enums (ServerStatus, HmError)
        // from onSelfAuthStateChange.
        if (!selfAuthStateListenerList.contains((selfAuthStateListener))) {
            selfAuthStateListenerList.add(selfAuthStateListener);
        }
    }

    /**
     * 移除 SDK 的状态观察者
     * @param selfAuthStateListener 需要移除的 SelfAuthStateListener 传进来
     */
    public void removeSelfAuthStateListener(SelfAuthStateListener selfAuthStateListener) {
        if (selfAuthStateListener != null && selfAuthStateListenerList.contains(selfAuthStateListener)) {
            selfAuthStateListenerList.remove(selfAuthStateListener);
        }
    }

    /**
     * 添加局域网下设备搜索监听
     * @param lanSearchCallback 需要添加的 LanSearchCallback 传进来
     */
    public void addLanSearchCallback(LanSearchCallback lanSearchCallback) {
        if (!lanSearchCallbackList.contains((lanSearchCallback))) {
            lanSearchCallbackList.add(lanSearchCallback);
        }

        // Unlike the other add methods, this one also calls the native setLansearchCallback. It
        // does so every time, even when the listener was already present, and discards the
        // returned int.
        setLansearchCallback();
    }

    /**
     * 移除局域网下设备搜索监听
     * @param lanSearchCallback 需要移除的 LanSearchCallback 传进来
     */
    public void removeLanSearchCallback(LanSearchCallback lanSearchCallback) {
        // Only drops the Java listener. Nothing here undoes setLansearchCallback, so search
        // results can still be dispatched to any remaining listeners, or to none.
        if (lanSearchCallback != null && lanSearchCallbackList.contains(lanSearchCallback)) {
            lanSearchCallbackList.remove(lanSearchCallback);
        }
    }

    /**
     * UserCallback listeners are notified only from onGetUserIdByMobile.
     */
    public void addUserCallback(UserCallback userCallback) {
        if (!userCallbackList.contains((userCallback))) {
            userCallbackList.add(userCallback);
        }
    }

    public void removeUserCallback(UserCallback userCallback) {
        if (userCallback != null && userCallbackList.contains(userCallback)) {
            userCallbackList.remove(userCallback);
        }
    }

    /**
     * GetSMSNumCallback listeners receive the count through onGetSmsNum, with mid passed through
     * unchanged.
     */
    public void addGetSMSNumCallback(GetSMSNumCallback getSMSNumCallback) {
        if (!getSMSNumCallbackList.contains((getSMSNumCallback))) {
            getSMSNumCallbackList.add(getSMSNumCallback);
        }
    }

    public void removeGetSMSNumCallback(GetSMSNumCallback getSMSNumCallback) {
        if (getSMSNumCallback != null && getSMSNumCallbackList.contains(getSMSNumCallback)) {
            getSMSNumCallbackList.remove(getSMSNumCallback);
        }
    }

    /**
     * AddDeviceCallback listeners are notified from onAddDevice through their onAddDeviceCallback
     * method.
     */
    public void addAddDeviceCallback(AddDeviceCallback addDeviceCallback) {
        if (!addDeviceCallbackList.contains((addDeviceCallback))) {
            addDeviceCallbackList.add(addDeviceCallback);
        }
    }

    public void removeAddDeviceCallback(AddDeviceCallback addDeviceCallback) {
        if (addDeviceCallback != null && addDeviceCallbackList.contains(addDeviceCallback)) {
            addDeviceCallbackList.remove(addDeviceCallback);
        }
    }

    /**
     * This one list serves both onUserCfgUpdate and onOwnerCfgUpdate, so every registered listener
     * receives both kinds of configuration change.
     */
    public void addUserCfgUpdateCallback(UserCfgUpdateCallback userCfgUpdateCallback) {
        if (!userCfgUpdateCallbackList.contains((userCfgUpdateCallback))) {
            userCfgUpdateCallbackList.add(userCfgUpdateCallback);
        }
    }

    public void removeUserCfgUpdateCallback(UserCfgUpdateCallback userCfgUpdateCallback) {
        if (userCfgUpdateCallback != null && userCfgUpdateCallbackList.contains(userCfgUpdateCallback)) {
            userCfgUpdateCallbackList.remove(userCfgUpdateCallback);
        }
    }

    /**
     * 下述所有方法都是 Native 方法
     */
    public native int init();

    public native int destroy();

    public native int registerByMobile(String mobile, String verify, String password, String countryCode);

    public native int registerByEmail(String email, String password);

    public native int sendEmailVerifyCode(String email, int bussType);

    public native int resetPasswordByMobile(String mobile, String verify, String newPassword, String countryCode);

    /**
     * Public, and also called from addLanSearchCallback, which ignores its result.
     */
    public native int setLansearchCallback();

    public native int startLansearch();

    public native int stopLansearch();

    public native int checkSameLanNetWork(String userId);

    public native int loginByVerifyCode(String mobile, String verify, String countryCode);

    public native int loginByMobile(String mobile, String password, String countryCode);

    public native String getUserToken();

    public native String getUsrId();

    public native int getShortMsgNum();

    public native int logout();

    public native int authorizedOtherUserAccess(String userId, String mobile, String phoneCode);

    public native int exitAuthorizedOtherUserAccess(String userId, String mobile);

    public native int cancelAuthorizedOtherUserAccess(String userId, String deviceId);

    public native int setOwnerVCardInfo(UserVCardInfo vCardInfo);

    public native int getAccountInfoByMobile(String mobile, String countryCode);

    public native int bindMobile(String userId, String mobile, String verify);

    public native int transferBusiness(String provider, String type, String pushToken, String appKey);

    public native UserVCardInfo getOwnerVCardInfo();

    public native AccountInfo getOwnerAccountInfo();

    public native UserVCardInfo getShareUserVCardInfo(String userId);

    public native int removeDevice(String userId, String mobile);

    public native List<Group> getGroupList();

    public native int getOneReqId();

    public native int createNewGroup();

    public native DeviceIdBySsidInfo getDeviceIdBySSid(String ssid);

    public native int connectDeviceByAP(String ssid);

    public native int disconnectDeviceByAP(String ssid);

    public native int loginByThirdParty(int type, String appId, String accessToken);

    public native int notifyPeerDeviceToJoinGroupByAP(String deviceId, String ssid, String pwd, String groupId);

    public native int notifyPeerDeviceToJoinGroup(String deviceId, String groupId);

    public native int notifyPeerDeviceUploadLogFile(String deviceId, String desc);

    public native int uploadLogFile(String filePath, String desc);

    /**
     * 以下所有方法都是回调方法
     */
    private void onLanSearchResult(String userId, String deviceName, String mac, String ip, int port) {
        // No Java code in this class calls these dispatchers. Each loops over a fresh copy of its
        // list, so a listener may add or remove listeners during the callback without a
        // ConcurrentModificationException; such changes apply from the next event. The int named
        // port is converted with OSType.valueOfInt before delivery.
        if (lanSearchCallbackList != null && lanSearchCallbackList.size() > 0) {
            for (LanSearchCallback lanSearchCallback : new ArrayList<>(lanSearchCallbackList)) {
                lanSearchCallback.onLanSearchDevice(userId, deviceName, mac, ip, OSType.valueOfInt(port));
            }
        }
    }

    private void onDeviceStateChange(String deviceId, String mobile, int state) {
        // Every listener gets the same deviceId and mobile, with the raw state mapped through
        // DevicePresenceState.valueOfInt.
        if (deviceStateListenerList != null && deviceStateListenerList.size() > 0) {
            for (DeviceStateListener deviceStateListener : new ArrayList<>(deviceStateListenerList)) {
                deviceStateListener.onDeviceStateChange(deviceId, mobile, DevicePresenceState.valueOfInt(state));
            }
        }
    }

    private void onSelfAuthStateChange(int state, int errCode) {
        // Both ints are mapped to enums before delivery, so listeners never see the raw codes.
        if (selfAuthStateListenerList != null && selfAuthStateListenerList.size() > 0) {
            for (SelfAuthStateListener selfAuthStateListener : new ArrayList<>(selfAuthStateListenerList)) {
                selfAuthStateListener.onSelfAuthStateChange(ServerStatus.valueOfInt(state), HmError.valueOfInt(errCode));
            }
        }
    }

    private void onCommonRequestResult(int mid, int errCode) {
        // Every listener receives every result whatever its mid, so a listener that cares about
        // one request must compare mid itself.
        if (commonRequestCallbackList != null && commonRequestCallbackList.size() > 0) {
            for (CommonRequestCallback commonRequestCallback : new ArrayList<>(commonRequestCallbackList)) {
                commonRequestCallback.onCommonRequestResult(mid, HmError.valueOfInt(errCode));
            }
        }
    }

    private void onCreateNewGroup(int mid, String groupId, int errCode) {
        // groupId is forwarded as received, alongside the mapped error code.
        if (createNewGroupCallbackList != null && createNewGroupCallbackList.size() > 0) {
            for (CreateNewGroupCallback createNewGroupCallback : new ArrayList<>(createNewGroupCallbackList)) {
                createNewGroupCallback.onCreateNewGroup(mid, groupId, HmError.valueOfInt(errCode));
            }
        }
    }

    private void onGetSmsNum(int mid, int smsNum, int errCode) {
        // smsNum is passed as a plain int. Only errCode is converted.
        if (getSMSNumCallbackList != null && getSMSNumCallbackList.size() > 0) {
            for (GetSMSNumCallback getSMSNumCallback : new ArrayList<>(getSMSNumCallbackList)) {
                getSMSNumCallback.onGetSmsNum(mid, smsNum, HmError.valueOfInt(errCode));
            }
        }
    }

    private void onGetUserIdByMobile(int mid, String mobile, int errCode) {
        // Feeds UserCallback listeners. mid and the mobile string are forwarded unchanged.
        if (userCallbackList != null && userCallbackList.size() > 0) {
            for (UserCallback userCallback : new ArrayList<>(userCallbackList)) {
                userCallback.onGetUserIdByMobile(mid, mobile, HmError.valueOfInt(errCode));
            }
        }
    }

    private void onAddDevice(int mid, String mobile, int errCode) {
        // The dispatcher is onAddDevice, but the listener method it calls is onAddDeviceCallback.
        if (addDeviceCallbackList != null && addDeviceCallbackList.size() > 0) {
            for (AddDeviceCallback addDeviceCallback : new ArrayList<>(addDeviceCallbackList)) {
                addDeviceCallback.onAddDeviceCallback(mid, mobile, HmError.valueOfInt(errCode));
            }
        }
    }

    private void onUserCfgUpdate(String mobile, int cfgId) {
        // Per-user configuration change: mobile identifies whose setting changed, and cfgId is
        // mapped with UserCfgItem.valueOfInt.
        if (userCfgUpdateCallbackList != null && userCfgUpdateCallbackList.size() > 0) {
            for (UserCfgUpdateCallback userCfgUpdateCallback : new ArrayList<>(userCfgUpdateCallbackList)) {
                userCfgUpdateCallback.onUserCfgUpdate(mobile, UserCfgItem.valueOfInt(cfgId));
            }
        }
    }

    private void onOwnerCfgUpdate(int cfgId) {
        // Uses the same list as onUserCfgUpdate but calls onOwnerCfgUpdate, which has no mobile
        // argument.
        if (userCfgUpdateCallbackList != null && userCfgUpdateCallbackList.size() > 0) {
            for (UserCfgUpdateCallback userCfgUpdateCallback : new ArrayList<>(userCfgUpdateCallbackList)) {
                userCfgUpdateCallback.onOwnerCfgUpdate(UserCfgItem.valueOfInt(cfgId));
            }
        }
    }
}
