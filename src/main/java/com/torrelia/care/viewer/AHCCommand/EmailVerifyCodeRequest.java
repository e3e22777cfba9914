package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * Registers an e-mail account with its password (EmailRegisterFragment logs in with them once this
 * completes). HmSDK registers phone accounts only, with an SMS verify code, and the native layer
 * has no e-mail registration, so the command fails with HM_ERR_SUPPORT.
 */
public class EmailVerifyCodeRequest extends AhcCommand {

    public EmailVerifyCodeRequest(Context context, String email, String password) {
    }

    @Override
    protected void start() {
        finish(HmError.HM_ERR_SUPPORT);
    }
}
