package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Removes a camera from its group: HmSDK.removeDevice(group id, device id), answered through
 * CommonRequestCallback.
 */
public class DeleteDeviceCommand extends AhcCommand implements CommonRequestCallback {

    private final String groupId;
    private final String deviceId;
    private int requestId;

    public DeleteDeviceCommand(Context context, String groupId, String deviceId) {
        this.groupId = groupId;
        this.deviceId = deviceId;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.removeDevice(groupId, deviceId);
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeCommonRequestCallback(this);
    }

    @Override
    public void onCommonRequestResult(int requestId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }
}
