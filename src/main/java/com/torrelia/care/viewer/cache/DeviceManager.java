/*
 * Keeps the app's view of the user's devices and passes group and device requests on to the SDK
 * singleton. The constructor registers this object for the SDK's group-creation, add-device,
 * group-state and common-request callbacks, so results can only arrive once getInstance has built
 * it. Each request method stores the request id the SDK returns in a field. The matching callback
 * compares the incoming id with that field before posting an EventBus event for the screens.
 * Lookups read the group list from the SDK, the static list of DeviceListViewAdapter, the list
 * handed to setDeviceList, or per-device entries in DeviceConfigCache.
 */
package com.torrelia.care.viewer.cache;

import android.text.TextUtils;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.Group;
import com.ixvevan.client.bean.GrpMemDevice;
import com.ixvevan.client.bean.GrpMemUser;
import com.ixvevan.client.callback.AddDeviceCallback;
import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.CreateNewGroupCallback;
import com.ixvevan.client.callback.GroupStateChangeCallback;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.event.NameCount;
import com.torrelia.care.event.TextValue;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.adapter.DeviceListViewAdapter;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class DeviceManager implements AddDeviceCallback, CommonRequestCallback, CreateNewGroupCallback, GroupStateChangeCallback {

    /**
     * Created on the first getInstance call and never replaced, so a single object stays
     * registered with the SDK for all callers.
     */
    private static DeviceManager instance = null;
    private final String TAG = "DeviceManager";

    private HmSDK sdk = null;
    /**
     * Holds the list last given to setDeviceList; getDeviceList(true), hasDevice and
     * saveAllDevices read it.
     */
    private List<Device> deviceList = new ArrayList<Device>();
    /**
     * Refilled by each call of getDeviceList(), which returns this same list object every time, so
     * a caller still holding it sees it cleared and rebuilt on the next call.
     */
    private List<Device> groupDeviceList = new ArrayList<Device>();

    public static final String ADMIN_ROLE = "Admin";
    public static final String DEFAULT_ROLE = "DefaultRole";

    /**---请求id--**/
    private int createGroupReqId;
    /**
     * Each of these ids holds only the most recent request of its kind; a second request
     * overwrites it, so the callback for the earlier one no longer matches and posts no event.
     */
    private int addDeviceReqId;
    private int removeDeviceReqId;
    private int cancelShareReqId;
    private int exitShareReqId;

    /**
     * Registering in the constructor means SDK callbacks reach this object as soon as the
     * singleton exists.
     */
    private DeviceManager() {
        sdk = HmSDK.getInstance();
        sdk.addCreateNewGroupCallback(this);
        sdk.addAddDeviceCallback(this);
        sdk.setGroupStateChangeCallback(this);
        sdk.addCommonRequestCallback(this);
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }


    /**
     * Builds one Device per valid device id in every SDK group, giving it the group id and the
     * group's whole user list; a group with two devices yields two Devices sharing the same users.
     * The owner flag comes from the current user's entry in that group: Admin sets owner true and
     * records the user id as owner, any other role sets it false.
     */
    public List<Device> getDeviceList() {
        if(groupDeviceList != null){
            groupDeviceList.clear();
        }
        List<Group> groups = sdk.getGroupList();
        if (groups != null && groups.size() > 0) {
            HmLog.i("getDeviceList", "groups.length: " + groups.size());
            for (Group group : groups) {
                HmLog.i("getDeviceList", "groupId: " + group.getGroupId());
                List<GrpMemDevice> devices = group.getDeviceList();
                if (devices != null && devices.size() > 0) {
                    for (GrpMemDevice deviceSet : devices) {
                        String deviceId = deviceSet.getDeviceId();
                        // Devices whose id fails CommonUtils.isValidDeviceId are left out of the
                        // list.
                        if(CommonUtils.isValidDeviceId(deviceId)){
                            HmLog.i("getDeviceList", "deviceId: " + deviceId);
                            Device device = new Device();
                            device.setDeviceId(deviceId);
                            device.setGroupId(group.getGroupId());
                            List<GrpMemUser> users = group.getUserList();
                            // If the current user is not among the group's users, the owner flag
                            // and owner id stay as the new Device has them.
                            for (GrpMemUser user : users) {
                                if (user.getUserId().equals(sdk.getUsrId())) {
                                    if (user.getRole().equals(ADMIN_ROLE)) {
                                        device.setOwner(true);
                                        device.setOwnerId(sdk.getUsrId());
                                    } else {
                                        device.setOwner(false);
                                    }
                                    break;
                                }
                            }
                            device.setUserList(users);
                            groupDeviceList.add(device);
                        }
                    }
                }
            }
        }
        return groupDeviceList;
    }

    /**
     * The new group id arrives later in onCreateNewGroup, which posts it only if this stored id
     * matches.
     */
    public void createNewGroup() {
        createGroupReqId = sdk.createNewGroup();
        HmLog.i(TAG, "createNewGroup createGrpReqId:" + createGroupReqId);
    }

    /**
     * The result comes back in onAddDeviceCallback; addDeviceToGroupByAp writes the same field, so
     * only the latest add request of either kind is answered.
     */
    public void addDeviceToGroup(String deviceId, String groupId) {
        addDeviceReqId = sdk.notifyPeerDeviceToJoinGroup(deviceId, groupId);
        HmLog.i(TAG, "notifyPeerDeviceToJoinGroup, deviceId:" + deviceId + ",groupId:" + groupId + ",addDeviceReqId:" + addDeviceReqId);
    }

    /**
     * Like addDeviceToGroup, but also hands the SDK an access point name and password.
     */
    public void addDeviceToGroupByAp(String deviceId,String groupId, String apSsid,String apPwd){
        addDeviceReqId=sdk.notifyPeerDeviceToJoinGroupByAP(deviceId,groupId,apSsid,apPwd);
        HmLog.i(TAG, "notifyPeerDeviceToJoinGroupByAP, deviceId:" + deviceId + ",groupId:" + groupId + ",addDeviceReqId:" + addDeviceReqId);
    }
    /**
     * The outcome is reported through onCommonRequestResult, which posts an event for this request
     * only on success.
     */
    public void removeDevice(String grpId, String devId) {
        HmLog.i(TAG, "removeDevice, deviceId:" + devId + ",groupId:" + grpId);
        removeDeviceReqId = sdk.removeDevice(grpId, devId);
    }

    /**
     * cancelShareReqId and exitShareReqId are matched in onCommonRequestResult as well, where
     * their events are posted whatever the error.
     */
    public void cancelUserAccess(String devId, String index) {
        HmLog.i(TAG, "cancelAuthorizedOtherUserAccess, userId:" + index + ",groupId:" + devId);
        cancelShareReqId = sdk.cancelAuthorizedOtherUserAccess(devId, index);
    }

    public void exitUserAccess(String grpId, String usrId) {
        exitShareReqId = sdk.exitAuthorizedOtherUserAccess(grpId, usrId);
        HmLog.i(TAG, "exitAuthorizedOtherUserAccess, userId:" + usrId + ",groupId:" + grpId + ",exitShareId:" + exitShareReqId);
    }

    /**
     * Returns true only when the SDK call returns 0; any other return code gives false.
     */
    public boolean setDeviceOpenFlag(String devId, boolean stsFlag) {
        boolean status = false;
        HmLog.i(TAG, "setDeviceOpenFlag, deviceId:" + devId + ",openFlag:" + stsFlag);
        if (sdk.setDeviceOpenFlag(devId, stsFlag) == 0) {
            status = true;
        }

        return status;
    }

    /**
     * Same rule as setDeviceOpenFlag: true only for an SDK return of 0.
     */
    public boolean setDevicePushInterval(String devId, int wkInterval) {
        boolean status = false;
        HmLog.i(TAG, "setDevicePushInterval, deviceId:" + devId + ",devicePushInterval:" + wkInterval);
        if (sdk.setDevicePushInterval(devId, wkInterval) == 0) {
            status = true;
        }

        return status;
    }

    /**
     * Only drops each valid device's entry from DeviceConfigCache; the device lists here and in
     * the adapter are left unchanged. Null or empty input does nothing.
     */
    public void deleteDevices(List<Device> devices) {
        if (devices != null && devices.size() > 0) {
            for (Device device : devices) {
                if(CommonUtils.isValidDeviceId(device.getDeviceId())){
                    DeviceConfigCache.getInstance().removeConfig(device.getDeviceId());
                }
            }
        }
    }

    public void deleteDevice(String deviceId) {
        if(CommonUtils.isValidDeviceId(deviceId)){
            DeviceConfigCache.getInstance().removeConfig(deviceId);
        }
    }

    /**
     * Exceptions from saveThrows are logged and swallowed, so callers get no sign of a failed
     * save.
     */
    private void saveDevice(Device device) {
        try {
            device.saveThrows();
        } catch (Exception e) {
            HmLog.e("saveOneDevice", "error:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Persists the list last given to setDeviceList through LitePal.
     */
    private void saveAllDevices() {
        DataSupport.saveAll(deviceList);
    }

    public void removeFromDeviceList(String deviceId) {
        for (Device device : DeviceListViewAdapter.deviceList) {
            if (TextUtils.equals(device.getDeviceId(), deviceId)) {
                DeviceListViewAdapter.deviceList.remove(device);
                // The break is required: removing from the list while the for-each iterator is
                // still walking it would throw ConcurrentModificationException on the next step.
                break;
            }
        }
    }

    /**
     * Reads the cached presence state from DeviceConfigCache and maps it by
     * HmSdkHelper.delayStateFlag. With the flag set, a device with no cached entry reads as
     * OFFLINE and any cached value is returned unchanged. Without it, a missing entry reads as
     * UNKNOWN and only ONLINE or CANUSE pass through; a cached OFFLINE, for example, comes back as
     * UNKNOWN.
     */
    public int getDeviceStatus(String deviceId) {
        int deviceState = DevicePresenceState.UNKNOWN.intValue();
        if (HmSdkHelper.delayStateFlag) {
            Integer dState  = DeviceConfigCache.getInstance().getIntMap().get(deviceId);
            if(dState  == null){
                deviceState  = DevicePresenceState.OFFLINE.intValue();
            }else{
                deviceState = dState  ;
            }
        } else {
            Integer dState  = DeviceConfigCache.getInstance().getIntMap().get(deviceId);
            if(dState  == null){
                deviceState  = DevicePresenceState.UNKNOWN.intValue();
            }else{
                if (dState == DevicePresenceState.ONLINE.intValue() ||
                        dState == DevicePresenceState.CANUSE.intValue()) {
                    deviceState = dState.intValue();
                }
            }

        }
        return deviceState;
    }

    /**
     * True for ONLINE or CANUSE, so the result depends on the same delayStateFlag mapping as
     * getDeviceStatus.
     */
    public boolean isDeviceOnline(String devId) {
        int deviceState = DeviceManager.getInstance().getDeviceStatus(devId);
        if (deviceState == DevicePresenceState.ONLINE.intValue()
                || deviceState == DevicePresenceState.CANUSE.intValue()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断当前登录用户是否是设备的分享好友
     */
    public boolean isDefaultRoleMember(String devId) {
        String userId = HmSDK.getInstance().getUsrId();

        // Rows the user owns are skipped, and a match needs the user's own entry with DefaultRole,
        // so a member with the Admin role gets false.
        for (Device device : DeviceListViewAdapter.deviceList) {
            if (TextUtils.equals(device.getDeviceId(), devId)) {
                if (!device.isOwner()) {
                    List<GrpMemUser> users = device.getUserList();
                    for (GrpMemUser user : users) {
                        if (user.getUserId().equals(userId) && user.getRole().equals(DEFAULT_ROLE)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Searches the adapter's static list, not deviceList; hasDevice is the lookup on the list set
     * through setDeviceList.
     */
    public boolean containsDevice(String devId) {

        if (DeviceListViewAdapter.deviceList != null && DeviceListViewAdapter.deviceList.size() > 0) {
            for (Device device : DeviceListViewAdapter.deviceList) {
                if (TextUtils.equals(device.getDeviceId(), devId)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Collects the DefaultRole members of the first adapter row with this id, skipping null
     * entries; returns an empty list when the device is not found or has no such members.
     */
    public List<GrpMemUser> getDefaultRoleUsers(String deviceId) {
        List<GrpMemUser> mArrUserSet = new ArrayList<GrpMemUser>();

        for (Device device : DeviceListViewAdapter.deviceList) {
            if (TextUtils.equals(device.getDeviceId(), deviceId)) {
                for (GrpMemUser user : device.getUserList()) {
                    if (user != null && user.getRole().equals(DEFAULT_ROLE)) {
                        mArrUserSet.add(user);
                    }

                }
                break;
            }
        }

        return mArrUserSet;
    }

    /**
     * Returns an empty string for an empty id or when the cached config has no DeviceInfo.
     */
    public String getDeviceName(String deviceId) {
        String devicename = "";
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceInfo deviceInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getDeviceInfo();
            if (deviceInfo != null) {
                devicename = deviceInfo.getDeviceName();
            }
        }
        return devicename;
    }

    /**
     * A DAC entry matches only when both its id and its type agree; the first match wins, and no
     * match gives an empty string.
     */
    public String getDacName(String deviceId, long dacId, int dacType) {
        String dacName = "";
        if (!TextUtils.isEmpty(deviceId)) {
            List<DacInfo> dacInfoList = DeviceConfigCache.getInstance().getConfig(deviceId).getDacInfoList();
            if (dacInfoList != null && dacInfoList.size() > 0) {
                for (DacInfo dacInfo : dacInfoList) {
                    if (dacInfo.getDacId() == dacId && dacInfo.getDacType() == dacType) {
                        dacName = dacInfo.getDacName();
                        break;
                    }
                }
            }
        }
        return dacName;
    }

    /**
     * Returns the group id of the first adapter row with this device id, or an empty string for an
     * empty id, an empty list or no match.
     */
    public String getDeviceGroupId(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && DeviceListViewAdapter.deviceList != null && DeviceListViewAdapter.deviceList.size() > 0) {
            for (Device device : DeviceListViewAdapter.deviceList) {
                if (TextUtils.equals(device.getDeviceId(), deviceId)) {
                    return device.getGroupId();
                }
            }
        }
        return "";
    }

    @Override
    public void onCreateNewGroup(int reqId, String groupId, HmError error) {
        HmLog.i(TAG, "onCreateNewGroup: requestId：" + reqId + ",groupId:" + groupId + ",error:" + error.intValue());
        // Both a matching request id and HM_OK are required, so a failed creation posts no event
        // at all.
        if (createGroupReqId == reqId && error == HmError.HM_OK) {
            TextValue event = new TextValue();
            event.setText(groupId);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onGroupStateChange() {
        HmLog.i(TAG, "onGroupStateChange");
        // The event carries no detail of what changed in the groups.
        EventBus.getDefault().post(new GenericBox(1013));
    }

    @Override
    public void onAddDeviceCallback(int requestId, String deviceId, HmError hmError) {
        HmLog.i(TAG, "onAddDeviceCallback: addDeviceReqId:" + addDeviceReqId + ",requestId:" + requestId + ",deviceId:" + deviceId + ",hmError:" + hmError.intValue());
        // Posted for successes and failures alike; the NameCount carries the device id and the
        // error code, which lets receivers tell them apart.
        if (addDeviceReqId == requestId) {
            EventBus.getDefault().post(new NameCount(deviceId, hmError.intValue()));
        }
    }

    @Override
    public void onCommonRequestResult(int reqId, HmError error) {
        HmLog.i(TAG, "onCommonRequestResult: requestId:" + reqId + ",removeDeviceReqId:" + removeDeviceReqId
                + ",cancelShareId:" + cancelShareReqId + ",exitShareId:" + exitShareReqId + ",error:" + error.intValue());
        // Device removal is reported only on HM_OK, while cancel and exit results are posted
        // whatever the error.
        if (removeDeviceReqId == reqId && error == HmError.HM_OK) {
            EventBus.getDefault().post(new GenericBox(1001));
        } else if (cancelShareReqId == reqId) {
            EventBus.getDefault().post(new GenericBox(1017));
        } else if (exitShareReqId == reqId) {
            EventBus.getDefault().post(new GenericBox(1018));
        }
    }

    /**
     * True when the logged-in user owns the device (holds the Admin role in its group).
     */
    public boolean isOwnDevice(String devId) {
        // Only the first adapter row with this id is consulted; an unknown device counts as not
        // owned.
        for (Device device : DeviceListViewAdapter.deviceList) {
            if (TextUtils.equals(device.getDeviceId(), devId)) {
                return device.isOwner();
            }
        }
        return false;
    }

    /**
     * The SDK reports no power class for a camera (no battery camera is served), so none counts
     * as low-power.
     */
    public boolean isLowPowerDevice(String devId) {
        return false;
    }

    /**
     * True when the first camera of the device has its infrared light in automatic mode.
     */
    public boolean isIRAutoMode(String devId) {
        // Only the first camera is checked; a device without camera info gives false.
        List<com.ixvevan.client.bean.CameraInfo> cameras = DeviceConfigCache.getInstance().getConfig(devId).getCameraInfoList();
        return cameras != null && cameras.size() > 0
                && cameras.get(0).getIRMode() == com.ixvevan.client.constant.IRMode.AUTO.intValue();
    }

    public boolean isSmartInfraredMode(String devId) {
        return isIRAutoMode(devId);
    }

    /**
     * The devices of the user's groups as a new list the caller may change: with cached false
     * read anew from the SDK, with cached true the list last handed to setDeviceList.
     */
    public List<Device> getDeviceList(boolean cached) {
        // Returns a copy, so the caller's changes reach neither deviceList nor the reused
        // groupDeviceList; with cached false the call also clears and rebuilds groupDeviceList.
        return new ArrayList<Device>(cached ? deviceList : getDeviceList());
    }

    /**
     * The list the device list screen shows (cameras and group rows); hasDevice looks in it.
     */
    public void setDeviceList(List<Device> list) {
        // Stores a copy, so later changes to the caller's list do not reach hasDevice or
        // getDeviceList(true).
        deviceList = new ArrayList<Device>(list);
    }

    /**
     * True when the device is in the list last set.
     */
    public boolean hasDevice(String devId) {
        for (Device device : deviceList) {
            // devId must not be null, as equals is called on it; rows with a null id simply do not
            // match.
            if (devId.equals(device.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device's presence state (DevicePresenceState value), as getDeviceStatus reads it.
     */
    public int getDeviceState(String devId) {
        return getDeviceStatus(devId);
    }

    /**
     * True when the device is online or in use (ONLINE or CANUSE).
     */
    public boolean isOnline(String devId) {
        return isDeviceOnline(devId);
    }

    /**
     * Asks the SDK for the devices' presence again: it is told the phone's current network, which
     * makes it reconnect and report each device's state anew.
     */
    public void refreshDevices() {
        sdk.setLocalNetStatus();
    }

    /**
     * True when the device's first camera has a fisheye lens (360, 720 or uncropped 360), read
     * from its CameraInfo in DeviceConfigCache; false without camera info.
     */
    public boolean isFisheyeCamera(String devId) {
        List<com.ixvevan.client.bean.CameraInfo> cameras = DeviceConfigCache.getInstance().getConfig(devId).getCameraInfoList();
        if (cameras == null || cameras.size() == 0) {
            return false;
        }
        int lensType = cameras.get(0).getLensType();
        return lensType == com.ixvevan.client.constant.CameraLensType.LENS_360.intValue()
                || lensType == com.ixvevan.client.constant.CameraLensType.LENS_720.intValue()
                || lensType == com.ixvevan.client.constant.CameraLensType.NOCROP360.intValue();
    }

    /**
     * The light setting code that MultiLightSettingActivityEx ticks: 100 to 103 while the device
     * info holds a timed option of the built-in light of 1, 3, 6 or 10 minutes, else read from the
     * first camera's IR mode: 104 for automatic, 105 for IR; any other mode gives 0.
     */
    public int getLightInterval(String devId) {
        // Example: a light option whose first schedule runs from second 0 to second 360 lasts 6
        // minutes, which is index 2 of the list, so the result is 102.
        com.ixvevan.client.bean.DeviceInfo info = DeviceConfigCache.getInstance().getConfig(devId).getDeviceInfo();
        List<com.ixvevan.client.bean.InnerDACOption> options = info == null ? null : info.getInnerDACOptionList();
        for (int i = 0; options != null && i < options.size(); i++) {
            com.ixvevan.client.bean.InnerDACOption o = options.get(i);
            if (o.getDacType() == com.ixvevan.client.constant.DACDevice.INNER_LIGHT.intValue()
                    && o.getOptionScheduleList() != null && o.getOptionScheduleList().size() > 0) {
                com.ixvevan.client.bean.ScheduleInfo si = o.getOptionScheduleList().get(0).getScheduleInfo();
                // Minutes come from integer division, so 200 seconds counts as 3 and gives 101. A
                // 5-minute schedule matches nothing, and the loop moves on to the next option
                // before falling back to the IR mode.
                int code = java.util.Arrays.asList(1, 3, 6, 10).indexOf((si.getEndSecond() - si.getStartSecond()) / 60);
                if (code >= 0) {
                    return 100 + code;
                }
            }
        }
        List<com.ixvevan.client.bean.CameraInfo> cameras = DeviceConfigCache.getInstance().getConfig(devId).getCameraInfoList();
        if (cameras == null || cameras.size() == 0) {
            return 0;
        }
        int irMode = cameras.get(0).getIRMode();
        if (irMode == com.ixvevan.client.constant.IRMode.AUTO.intValue()) {
            return 104;
        } else if (irMode == com.ixvevan.client.constant.IRMode.IR.intValue()) {
            return 105;
        }
        return 0;
    }
}
