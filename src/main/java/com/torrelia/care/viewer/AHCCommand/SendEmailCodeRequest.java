package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.BussType;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Asks the cloud to e-mail a verify code for the business type: HmSDK.sendEmailVerifyCode,
 * answered through CommonRequestCallback.
 */
public class SendEmailCodeRequest extends CommonRequestCommand {

    private final String email;
    private final BussType bussType;

    public SendEmailCodeRequest(Context context, String email, BussType bussType) {
        this.email = email;
        this.bussType = bussType;
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected int request() {
        return sdk.sendEmailVerifyCode(email, bussType.intValue());
    }
}
