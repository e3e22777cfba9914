package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Fetches a camera's logs into a folder. Neither HmSDK nor the native layer has a call for it, so
 * the command fails with HM_ERR_SUPPORT; the caller then zips the app's own logs alone.
 */
public class CollectLogCommand extends AhcCommand {

    public CollectLogCommand(Context context, String deviceId, String folderPath) {
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
