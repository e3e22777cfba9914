package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Sets a camera's zone and time: HmSDK.setZoneAndTime(device, zone, time, sync), answered through
 * CommandCallback.onCmdRequestResult. The arguments go to the SDK as the caller hands them, the
 * last one as the sync switch (non-zero is on).
 */
public class SyncDeviceTimeCommand extends AhcCommand implements CommandCallback {

    private final String deviceId;
    private final String zone;
    private final long time;
    private final int syncFlag;
    private int requestId;

    public SyncDeviceTimeCommand(Context context, String deviceId, String zone, long time, int syncFlag) {
        this.deviceId = deviceId;
        this.zone = zone;
        this.time = time;
        this.syncFlag = syncFlag;
    }

    @Override
    protected void start() {
        sdk.addCommandCallback(this);
        requestId = sdk.setZoneAndTime(deviceId, zone, (int) time, syncFlag != 0);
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
