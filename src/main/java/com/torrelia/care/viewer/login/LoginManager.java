package com.torrelia.care.viewer.login;

import com.torrelia.care.viewer.session.ThirdPartyLoginManager;

/**
 * The signed-in state beyond the SDK's session; reset at log-out ends the third-party sign-in
 * sessions (WeChat, QQ ...) so the next sign-in starts afresh.
 */
public class LoginManager {
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void reset() {
        ThirdPartyLoginManager.getInstance().logoutAll();
    }
}
