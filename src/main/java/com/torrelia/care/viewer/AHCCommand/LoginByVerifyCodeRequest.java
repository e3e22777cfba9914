package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Login with a phone number and an SMS verify code: HmSDK.loginByVerifyCode with the area code as
 * its second argument, answered through CommonRequestCallback.
 */
public class LoginByVerifyCodeRequest extends CommonRequestCommand {

    private final String phone;
    private final String areaCode;
    private final String verifyCode;

    public LoginByVerifyCodeRequest(Context context, String phone, String areaCode, String verifyCode) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.verifyCode = verifyCode;
    }

    @Override
    protected int request() {
        return sdk.loginByVerifyCode(phone, areaCode, verifyCode);
    }
}
