package com.ixvevan.client.callback;

import com.ixvevan.client.constant.UserCfgItem;

/**
 * A part of a user's configuration changed: a sharing user's, or the owner's.
 */
public interface UserCfgUpdateCallback {
    void onUserCfgUpdate(String userId, UserCfgItem userCfgItem);

    void onOwnerCfgUpdate(UserCfgItem userCfgItem);
}
