package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.VerifyCodePlatform;
import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Binds a phone number to the signed-in account: HmSDK.bindMobile in the order the screens use
 * (phone, area code, verify code), answered through CommonRequestCallback. The SDK call has no
 * slot for the platform that sent the code; the cloud checks the code whichever sent it.
 */
public class BindPhoneCommand extends CommonRequestCommand {

    private final String phone;
    private final String areaCode;
    private final String verifyCode;

    public BindPhoneCommand(Context context, String phone, String areaCode, String verifyCode,
                            VerifyCodePlatform platform) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.verifyCode = verifyCode;
    }

    @Override
    protected int request() {
        return sdk.bindMobile(phone, areaCode, verifyCode);
    }
}
