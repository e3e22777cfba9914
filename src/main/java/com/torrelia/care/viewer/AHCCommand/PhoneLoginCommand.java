package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Login with a phone number, its area code and the password: HmSDK.loginByMobile with the area
 * code as its second argument, answered through CommonRequestCallback.
 */
public class PhoneLoginCommand extends CommonRequestCommand {

    private final String phone;
    private final String areaCode;
    private final String password;

    public PhoneLoginCommand(Context context, String phone, String areaCode, String password) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
    }

    @Override
    protected int request() {
        return sdk.loginByMobile(phone, areaCode, password);
    }
}
