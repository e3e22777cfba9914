package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * Registers an e-mail account with its password (EmailRegisterFragment logs in with them once this
 * completes): HmSDK.registerByEmail, answered through CommonRequestCallback.
 */
public class EmailVerifyCodeRequest extends CommonRequestCommand {

    private final String email;
    private final String password;

    public EmailVerifyCodeRequest(Context context, String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    protected int request() {
        return sdk.registerByEmail(email, password);
    }
}
