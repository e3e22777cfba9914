package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.torrelia.framwork.AHCCommand.CommonRequestCommand;

/**
 * The signed-in user leaves a group shared with them: HmSDK.exitAuthorizedOtherUserAccess with
 * their own user id, answered through CommonRequestCallback.
 */
public class ExitShareCommand extends CommonRequestCommand {

    private final String groupId;

    public ExitShareCommand(Context context, String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected int request() {
        return sdk.exitAuthorizedOtherUserAccess(groupId, sdk.getUsrId());
    }
}
