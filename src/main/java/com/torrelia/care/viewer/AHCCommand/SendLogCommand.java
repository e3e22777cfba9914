package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Uploads a zipped log with its description to the cloud. Neither HmSDK, the native layer nor the
 * web API has an upload for it, so the command fails with HM_ERR_SUPPORT.
 */
public class SendLogCommand extends AhcCommand {

    public SendLogCommand(Context context, String zipPath, String description) {
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
