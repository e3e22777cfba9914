package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.VerifyCodePlatform;
import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Registers a phone account: HmSDK.registerByMobile in the order the screens use (phone, area
 * code, password, verify code), answered through CommonRequestCallback. The SDK call has no slot
 * for the platform that sent the code; the cloud checks the code whichever sent it.
 */
public class RegisterTask extends CommonRequestCommand {

    private final String phone;
    private final String areaCode;
    private final String password;
    private final String verifyCode;

    public RegisterTask(Context context, String phone, String areaCode, String password, String verifyCode,
                        VerifyCodePlatform platform) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    @Override
    protected int request() {
        return sdk.registerByMobile(phone, areaCode, password, verifyCode);
    }
}
