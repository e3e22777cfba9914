package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.AddDeviceCallback;
import com.ixvevan.client.callback.CreateNewGroupCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Adds a camera to the user's account, answered through AddDeviceCallback; getResult is the id
 * of the camera added.
 * <ul>
 * <li>(device id), a camera found on the LAN: a new group (HmSDK.createNewGroup, answered through
 * CreateNewGroupCallback), then HmSDK.notifyPeerDeviceToJoinGroup(device id, group id).</li>
 * <li>(group id, device id, ssid, password), a camera reached on its access point:
 * HmSDK.notifyPeerDeviceToJoinGroupByAP(device id, group id, ssid, password), which also hands
 * the camera the Wi-Fi to join.</li>
 * </ul>
 * Both calls take their arguments in the order the app's DeviceManager passes them.
 */
public class AddDeviceCommand extends AhcCommand implements CreateNewGroupCallback, AddDeviceCallback {

    private final String groupId;
    private final String deviceId;
    private final String ssid;
    private final String password;
    private String result;
    private int createGroupRequestId;
    private int requestId;

    public AddDeviceCommand(Context context, String deviceId) {
        this(context, null, deviceId, null, null);
    }

    public AddDeviceCommand(Context context, String groupId, String deviceId, String ssid, String password) {
        this.groupId = groupId;
        this.deviceId = deviceId;
        this.ssid = ssid;
        this.password = password;
    }

    public String getResult() {
        return result;
    }

    @Override
    protected void start() {
        sdk.addAddDeviceCallback(this);
        if (ssid == null) {
            sdk.addCreateNewGroupCallback(this);
            createGroupRequestId = sdk.createNewGroup();
            sent(createGroupRequestId);
        } else {
            requestId = sdk.notifyPeerDeviceToJoinGroupByAP(deviceId, groupId, ssid, password);
            sent(requestId);
        }
    }

    @Override
    protected void unregister() {
        sdk.removeCreateNewGroupCallback(this);
        sdk.removeAddDeviceCallback(this);
    }

    @Override
    public void onCreateNewGroup(int requestId, String groupId, HmError error) {
        if (requestId != createGroupRequestId) {
            return;
        }
        if (error != HmError.HM_OK) {
            finish(error);
            return;
        }
        this.requestId = sdk.notifyPeerDeviceToJoinGroup(deviceId, groupId);
        sent(this.requestId);
    }

    @Override
    public void onAddDeviceCallback(int requestId, String deviceId, HmError error) {
        if (requestId == this.requestId) {
            result = deviceId;
            finish(error);
        }
    }
}
