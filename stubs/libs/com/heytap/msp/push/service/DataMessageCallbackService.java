/*
 * Plain stand-in for OPPO (heytap) push's DataMessageCallbackService (com.heytap.msp.push.service),
 * written for this build; it is not the library and receives nothing from a push service. The
 * app's subclass is the service the push service would call; a test delivers a message as OPPO
 * would by calling its processMessage with a DataMessage.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each pass-through message. */
    public void processMessage(Context context, DataMessage message) {
    }
}
