package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.DeviceCommand;

/**
 * Sets a camera's zone and time: HmSDK.setZoneAndTime(device, zone, time, sync), answered through
 * CommandCallback.onCmdRequestResult. The arguments go to the SDK as the caller hands them, the
 * last one as the sync switch (non-zero is on).
 */
public class SyncDeviceTimeCommand extends DeviceCommand {

    private final String deviceId;
    private final String zone;
    private final long time;
    private final int syncFlag;

    public SyncDeviceTimeCommand(Context context, String deviceId, String zone, long time, int syncFlag) {
        this.deviceId = deviceId;
        this.zone = zone;
        this.time = time;
        this.syncFlag = syncFlag;
    }

    @Override
    protected int request() {
        return sdk.setZoneAndTime(deviceId, zone, (int) time, syncFlag != 0);
    }
}
