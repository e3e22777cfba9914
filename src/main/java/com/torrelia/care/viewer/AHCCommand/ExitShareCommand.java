package com.torrelia.care.viewer.AHCCommand;

import android.content.Context;

import com.ixvevan.client.callback.CommonRequestCallback;
import com.ixvevan.client.constant.HmError;
import com.torrelia.framwork.AHCCommand.AhcCommand;

/**
 * The signed-in user leaves a group shared with them: HmSDK.exitAuthorizedOtherUserAccess with
 * their own user id, answered through CommonRequestCallback.
 */
public class ExitShareCommand extends AhcCommand implements CommonRequestCallback {

    private final String groupId;
    private int requestId;

    public ExitShareCommand(Context context, String groupId) {
        this.groupId = groupId;
    }

    @Override
    protected void start() {
        sdk.addCommonRequestCallback(this);
        requestId = sdk.exitAuthorizedOtherUserAccess(groupId, sdk.getUsrId());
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
