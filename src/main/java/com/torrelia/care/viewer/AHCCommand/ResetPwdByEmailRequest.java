package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Sets a new password for an e-mail account: HmSDK.resetPasswordByMobile (which takes a phone or
 * an e-mail address) in the order the screens use (account, area code, password, verify code), with
 * no area code; answered through CommonRequestCallback.
 */
public class ResetPwdByEmailRequest extends CommonRequestCommand {

    private final String email;
    private final String password;
    private final String verifyCode;

    public ResetPwdByEmailRequest(Context context, String email, String password, String verifyCode) {
        this.email = email;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected int request() {
        return sdk.resetPasswordByMobile(email, "", password, verifyCode);
    }
}
