package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Login with a phone number and an SMS verify code: HmSDK.loginByVerifyCode with the area code as
 * its second argument, answered through CommonRequestCallback.
 */
public class LoginByVerifyCodeRequest extends AhcCommand implements CommonRequestCallback {

    private final String phone;
    private final String areaCode;
    private final String verifyCode;
    private int requestId;

    public LoginByVerifyCodeRequest(Context context, String phone, String areaCode, String verifyCode) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.verifyCode = verifyCode;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.loginByVerifyCode(phone, areaCode, verifyCode);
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
