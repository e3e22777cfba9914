package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VerifyCodePlatform;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Registers a phone account: HmSDK.registerByMobile in the order the screens use (phone, area
 * code, password, verify code), answered through CommonRequestCallback. The SDK call has no slot
 * for the platform that sent the code; the cloud checks the code whichever sent it.
 */
public class RegisterTask extends AhcCommand implements CommonRequestCallback {

    private final String phone;
    private final String areaCode;
    private final String password;
    private final String verifyCode;
    private int requestId;

    public RegisterTask(Context context, String phone, String areaCode, String password, String verifyCode,
                        VerifyCodePlatform platform) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.registerByMobile(phone, areaCode, password, verifyCode);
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
