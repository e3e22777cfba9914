package com.torrelia.framwork.AHCCommand;

import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;

/**
 * A command sent to a camera and answered through CommandCallback: start registers for the
 * answer, issues request and ends the command with the answer that carries its request id.
 */
public abstract class DeviceCommand extends AhcCommand implements CommandCallback {

    private int requestId;

    /** Issues the SDK call and returns its request id. */
    protected abstract int request();

    @Override
    protected void start() {
        sdk.addCommandCallback(this);
        requestId = request();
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
