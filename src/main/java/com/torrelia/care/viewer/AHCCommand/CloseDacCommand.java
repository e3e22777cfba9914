package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.DeviceCommand;

/**
 * Sent to a low-power camera when its settings close, with a value the caller passes through
 * (15): HmSDK.closeDAC, answered through CommandCallback.onCmdRequestResult.
 */
public class CloseDacCommand extends DeviceCommand {

    private final String deviceId;
    private final int value;

    public CloseDacCommand(Context context, String deviceId, int value) {
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    protected int request() {
        return sdk.closeDAC(deviceId, value);
    }
}
