package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.DeviceCommand;

/**
 * Restarts a camera: HmSDK.rebootDevice, answered through CommandCallback.onCmdRequestResult. The
 * camera then goes offline and comes back, as the device-state callback reports.
 */
public class RebootDeviceCommand extends DeviceCommand {

    private final String deviceId;

    public RebootDeviceCommand(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    protected int request() {
        return sdk.rebootDevice(deviceId);
    }
}
