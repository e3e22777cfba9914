package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Fetches a camera's log file into a folder: HmSDK.getDeviceLogFile(device, folder), answered
 * through CommandCallback.onCmdRequestResult once the file is there.
 */
public class CollectLogCommand extends AhcCommand implements CommandCallback {

    private final String deviceId;
    private final String folderPath;
    private int requestId;

    public CollectLogCommand(Context context, String deviceId, String folderPath) {
        this.deviceId = deviceId;
        this.folderPath = folderPath;
    }

    @Override
    protected void start() {
        sdk.addCommandCallback(this);
        requestId = sdk.getDeviceLogFile(deviceId, folderPath);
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
