/*
 * Plain stand-in for vivo push's OpenClientPushMessageReceiver (com.vivo.push.sdk), written for
 * this build; it is not the library and receives nothing from a push service. The app's subclass
 * is the receiver the service would call; a test delivers a click or a registration id as vivo
 * would by calling its callbacks.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    /** The service's own broadcasts would come here; with no service there are none. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
