package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Logs the user out: HmSDK.logout, answered through CommonRequestCallback.
 */
public class LogoutCommand extends CommonRequestCommand {

    public LogoutCommand(Context context) {
    }

    @Override
    protected int request() {
        return sdk.logout();
    }
}
