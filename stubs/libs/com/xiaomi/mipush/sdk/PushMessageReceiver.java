/*
 * Plain stand-in for Xiaomi push's PushMessageReceiver (com.xiaomi.mipush.sdk), written for this
 * build; it is not the library and receives nothing from a push service. The app's subclass is
 * the receiver the service would call; a test delivers a message or a registration as Xiaomi
 * would by calling its callbacks with a MiPushMessage / MiPushCommandMessage.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    /** The service's own broadcasts would come here; with no service there are none. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
