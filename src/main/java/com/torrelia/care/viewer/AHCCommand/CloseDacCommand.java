package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Sent to a low-power camera when its settings close, with a value the caller passes through
 * (15): HmSDK.closeDAC, answered through CommandCallback.onCmdRequestResult.
 */
public class CloseDacCommand extends AhcCommand implements CommandCallback {

    private final String deviceId;
    private final int value;
    private int requestId;

    public CloseDacCommand(Context context, String deviceId, int value) {
        this.deviceId = deviceId;
        this.value = value;
    }

    @Override
    protected void start() {
        sdk.addCommandCallback(this);
        requestId = sdk.closeDAC(deviceId, value);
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
