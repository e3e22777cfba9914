/*
 * UserConfig holds the owner's AccountInfo and two UserVCardInfo values, one for the owner and one
 * for sharing. All three start null and are only stored and returned, so callers must null-check
 * each getter. It is not Serializable.
 */
package com.torrelia.care.modelBean;

import com.ixvevan.client.bean.AccountInfo;
import com.ixvevan.client.bean.UserVCardInfo;

public class UserConfig {
    private AccountInfo ownerAccountInfo;

    private UserVCardInfo ownerVCardInfo;

    /**
     * Kept apart from ownerVCardInfo, so setting one never changes the other.
     */
    private UserVCardInfo shareVCardInfo;

    public AccountInfo getOwnerAccountInfo() {
        return ownerAccountInfo;
    }

    public void setOwnerAccountInfo(AccountInfo ownerAccountInfo) {
        this.ownerAccountInfo = ownerAccountInfo;
    }

    public UserVCardInfo getOwnerVCardInfo() {
        return ownerVCardInfo;
    }

    public void setOwnerVCardInfo(UserVCardInfo ownerVCardInfo) {
        this.ownerVCardInfo = ownerVCardInfo;
    }

    public UserVCardInfo getShareVCardInfo() {
        return shareVCardInfo;
    }

    public void setShareVCardInfo(UserVCardInfo shareVCardInfo) {
        this.shareVCardInfo = shareVCardInfo;
    }
}
