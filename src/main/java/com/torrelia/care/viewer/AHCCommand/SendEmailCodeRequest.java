package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Asks the cloud to e-mail a verify code. Neither HmSDK nor the native layer has a call for it, so
 * the command fails with HM_ERR_SUPPORT.
 */
public class SendEmailCodeRequest extends AhcCommand {

    public SendEmailCodeRequest(Context context, String email, BussType bussType) {
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
