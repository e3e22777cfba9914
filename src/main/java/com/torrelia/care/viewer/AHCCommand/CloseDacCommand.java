package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Sent to a low-power camera when its settings close, with a value the caller passes through
 * (15). Neither HmSDK nor the native layer has a call for it, so the command fails with
 * HM_ERR_SUPPORT.
 */
public class CloseDacCommand extends AhcCommand {

    public CloseDacCommand(Context context, String deviceId, int value) {
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
