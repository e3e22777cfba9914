package com.torrelia.framwork.AHCCommand;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;

/**
 * A command answered through CommonRequestCallback: start registers for the answer, issues
 * request and ends the command with the answer that carries its request id.
 */
public abstract class CommonRequestCommand extends AhcCommand implements CommonRequestCallback {

    private int requestId;

    /** Issues the SDK call and returns its request id. */
    protected abstract int request();

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = request();
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeCommonRequestCallback(this);
    }

    @Override
    public void onCommonRequestResult(int requestId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }
}
