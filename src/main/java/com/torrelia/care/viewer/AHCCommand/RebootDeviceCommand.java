package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Restarts a camera. Neither HmSDK nor the native layer has a reboot call, so the command fails
 * with HM_ERR_SUPPORT.
 */
public class RebootDeviceCommand extends AhcCommand {

    public RebootDeviceCommand(Context context, String deviceId) {
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
