package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.UserCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.care.viewer.callback.RequestCallback;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * First step of a password reset by e-mail (ResetPwdMainActivity): checks that the e-mail account
 * exists, HmSDK.getAccountInfoByMobile with no area code, answered through UserCallback.
 */
public class DeviceLightController extends AhcCommand implements UserCallback {

    private final String email;
    private int requestId;

    public DeviceLightController(Context context, String email) {
        this.email = email;
    }

    public void request(RequestCallback callback) {
        execute(callback);
    }

    @Override
    protected void start() {
        sdk.addUserCallback(this);
        requestId = sdk.getAccountInfoByMobile(email, "");
        sent(requestId);
    }

    @Override
    protected void unregister() {
        sdk.removeUserCallback(this);
    }

    @Override
    public void onGetUserIdByMobile(int requestId, String userId, HmError error) {
        if (requestId == this.requestId) {
            finish(error);
        }
    }
}
