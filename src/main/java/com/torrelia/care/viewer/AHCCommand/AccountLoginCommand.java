package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Login with an e-mail account and password: HmSDK.loginByMobile, answered through
 * CommonRequestCallback. The arguments go in the order the screens use (account, area code,
 * password); an e-mail account has no area code.
 */
public class AccountLoginCommand extends CommonRequestCommand {

    private final String email;
    private final String password;

    public AccountLoginCommand(Context context, String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected int request() {
        return sdk.loginByMobile(email, "", password);
    }
}
