package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Login with an e-mail account and password: HmSDK.loginByMobile, answered through
 * CommonRequestCallback. The arguments go in the order the screens use (account, area code,
 * password); an e-mail account has no area code.
 */
public class AccountLoginCommand extends AhcCommand implements CommonRequestCallback {

    private final String email;
    private final String password;
    private int requestId;

    public AccountLoginCommand(Context context, String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.loginByMobile(email, "", password);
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
