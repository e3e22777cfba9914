package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.BussType;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Asks the cloud to send an SMS verify code (register, reset password or bind). Neither HmSDK nor
 * the native layer has a call for it, so the command answers HM_ERR_SVR_CANNOT_SEND_SMS_ERR, the
 * cloud's "cannot send SMS", on which every caller sends the code through the SMS SDK instead.
 */
public class SendBindVerifyCodeCommand extends AhcCommand {

    public SendBindVerifyCodeCommand(Context context, String phone, String areaCode, BussType bussType) {
    }

    public void sendCode(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SVR_CANNOT_SEND_SMS_ERR);
    }
}
