/*
 * Plain stand-in for OPPO (heytap) push's CompatibleDataMessageCallbackService
 * (com.heytap.msp.push.service), written for this build; it is not the library and receives
 * nothing from a push service. The service that older OPPO phones call; a test delivers a message
 * by calling the app subclass's processMessage with a DataMessage.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each pass-through message. */
    public void processMessage(Context context, DataMessage message) {
    }
}
