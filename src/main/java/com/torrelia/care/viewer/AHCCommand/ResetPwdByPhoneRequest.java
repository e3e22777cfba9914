package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.callback.UserCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VerifyCodePlatform;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * The two steps of a password reset by phone.
 * <ul>
 * <li>(phone, area code).request: checks that the account exists, HmSDK.getAccountInfoByMobile
 * with the area code as its second argument, answered through UserCallback.</li>
 * <li>(phone, area code, password, verify code, platform).send: sets the new password,
 * HmSDK.resetPasswordByMobile in the order the screens use (phone, area code, password, verify
 * code), answered through CommonRequestCallback. The SDK call has no slot for the platform that
 * sent the code; the cloud checks the code whichever sent it.</li>
 * </ul>
 */
public class ResetPwdByPhoneRequest extends AhcCommand implements UserCallback, CommonRequestCallback {

    private final String phone;
    private final String areaCode;
    private final String password;
    private final String verifyCode;
    private int requestId;

    public ResetPwdByPhoneRequest(Context context, String phone, String areaCode) {
        this(context, phone, areaCode, null, null, null);
    }

    public ResetPwdByPhoneRequest(Context context, String phone, String areaCode, String password, String verifyCode,
                                  VerifyCodePlatform platform) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.password = password;
        this.verifyCode = verifyCode;
    }

    public void request(RequestCallback callback) {
        execute(callback);
    }

    public void send(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected void start() {
        if (password == null) {
            sdk.addUserCallback(this);
            requestId = sdk.getAccountInfoByMobile(phone, areaCode);
        } else {
            sdk.addCommonRequestCallback(this);
            requestId = sdk.resetPasswordByMobile(phone, areaCode, password, verifyCode);
        }
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeUserCallback(this);
        sdk.removeCommonRequestCallback(this);
    }

    @Override
    public void onGetUserIdByMobile(int requestId, String userId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }

    @Override
    public void onCommonRequestResult(int requestId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }
}
