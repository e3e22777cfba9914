package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Restarts a camera: HmSDK.rebootDevice, answered through CommandCallback.onCmdRequestResult. The
 * camera then goes offline and comes back, as the device-state callback reports.
 */
public class RebootDeviceCommand extends AhcCommand implements CommandCallback {

    private final String deviceId;
    private int requestId;

    public RebootDeviceCommand(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected void start() {
        sdk.addCommandCallback(this);
        requestId = sdk.rebootDevice(deviceId);
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeCommandCallback(this);
    }

    @Override
    public void onCmdRequestResult(int requestId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }
}
