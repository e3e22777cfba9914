package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Turns one sensor of a camera on or off: HmSDK.setDACOpenFlag(device, sensor type, sensor id,
 * flag), a synchronous call whose return value (0 for success) is the answer.
 */
public class SetDacOpenFlagCommand extends AhcCommand {

    private final String deviceId;
    private final int dacType;
    private final long dacId;
    private final int openFlag;

    public SetDacOpenFlagCommand(Context context, String deviceId, int dacType, long dacId, int openFlag) {
        this.deviceId = deviceId;
        this.dacType = dacType;
        this.dacId = dacId;
        this.openFlag = openFlag;
    }

    @Override
    protected void start() {
        finish(HmError.valueOfInt(sdk.setDACOpenFlag(deviceId, dacType, dacId, openFlag)));
    }
}
