package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Login with a phone number, its area code and the password: HmSDK.loginByMobile with the area
 * code as its second argument, answered through CommonRequestCallback.
 */
public class PhoneLoginCommand extends AhcCommand implements CommonRequestCallback {

    private final String phone;
    private final String areaCode;
    private final String password;
    private int requestId;

    public PhoneLoginCommand(Context context, String phone, String areaCode, String password) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.loginByMobile(phone, areaCode, password);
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
