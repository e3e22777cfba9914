package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.DeviceCommand;

/**
 * Fetches a camera's log file into a folder: HmSDK.getDeviceLogFile(device, folder), answered
 * through CommandCallback.onCmdRequestResult once the file is there.
 */
public class CollectLogCommand extends DeviceCommand {

    private final String deviceId;
    private final String folderPath;

    public CollectLogCommand(Context context, String deviceId, String folderPath) {
        this.deviceId = deviceId;
        this.folderPath = folderPath;
    }

    @Override
    protected int request() {
        return sdk.getDeviceLogFile(deviceId, folderPath);
    }
}
