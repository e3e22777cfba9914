package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Sets a new password for an e-mail account: HmSDK.resetPasswordByMobile (which takes a phone or
 * an e-mail address) in the order the screens use (account, area code, password, verify code), with
 * no area code; answered through CommonRequestCallback.
 */
public class ResetPwdByEmailRequest extends AhcCommand implements CommonRequestCallback {

    private final String email;
    private final String password;
    private final String verifyCode;
    private int requestId;

    public ResetPwdByEmailRequest(Context context, String email, String password, String verifyCode) {
        this.email = email;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.resetPasswordByMobile(email, "", password, verifyCode);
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
