/*
 * Asks one camera for its current time and keeps the text from the answer whose request id matches
 * the one this command sent.
 */
package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.QueryCommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Reads a camera's time: HmSDK.getZoneAndTime, answered through
 * QueryCommandCallback.onGetTimeZone, whose text is the camera's time ("yyyy-MM-dd HH:mm:ss").
 */
public class DeviceTimeQueryCommand extends AhcCommand implements QueryCommandCallback {

    private final String deviceId;
    /**
     * Null until the matching answer arrives; getTime gives null if it is read before then.
     */
    private String time;
    private int requestId;

    public DeviceTimeQueryCommand(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTime() {
        return time;
    }

    @Override
    protected void start() {
        // The listener is added before getZoneAndTime is sent, so an answer that comes right after
        // the call still finds it registered.
        sdk.addQueryCommandCallback(this);
        requestId = sdk.getZoneAndTime(deviceId);
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeQueryCommandCallback(this);
    }

    @Override
    public void onGetTimeZone(int requestId, String time, int timeZone, int syncFlag, HmError error) {
        // The callback can carry answers to other requests; only the answer with the id stored in
        // start is taken.
        if (requestId == this.requestId) {
            this.time = time;
            finish(error);
        }
    }

    /**
     * SD card and network answers belong to other commands, so this one ignores them.
     */
    @Override
    public void onGetSDCardInfo(int requestId, int totalSpace, int usedSpace, HmError error) {
    }

    @Override
    public void onGetNetworkInfo(int requestId, int type, String name, int power, String deviceId, String username,
                                 HmError error) {
    }
}
