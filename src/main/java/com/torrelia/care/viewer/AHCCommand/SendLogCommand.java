package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Uploads a zipped log with its description to the cloud: HmSDK.uploadLogFile(zip, description),
 * answered through CommonRequestCallback.
 */
public class SendLogCommand extends CommonRequestCommand {

    private final String zipPath;
    private final String description;

    public SendLogCommand(Context context, String zipPath, String description) {
        this.zipPath = zipPath;
        this.description = description;
    }

    @Override
    protected int request() {
        return sdk.uploadLogFile(zipPath, description);
    }
}
