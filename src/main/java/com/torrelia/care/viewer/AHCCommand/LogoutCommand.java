package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Logs the user out: HmSDK.logout, answered through CommonRequestCallback.
 */
public class LogoutCommand extends AhcCommand implements CommonRequestCallback {

    private int requestId;

    public LogoutCommand(Context context) {
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.logout();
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
