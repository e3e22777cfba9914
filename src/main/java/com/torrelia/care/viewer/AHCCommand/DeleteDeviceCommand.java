package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Removes a camera from its group: HmSDK.removeDevice(group id, device id), answered through
 * CommonRequestCallback.
 */
public class DeleteDeviceCommand extends CommonRequestCommand {

    private final String groupId;
    private final String deviceId;

    public DeleteDeviceCommand(Context context, String groupId, String deviceId) {
        this.groupId = groupId;
        this.deviceId = deviceId;
    }

    @Override
    protected int request() {
        return sdk.removeDevice(groupId, deviceId);
    }
}
