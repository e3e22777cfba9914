package com.torrelia.care.viewer.mediapush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's service in which GeTui's PushManager.initialize runs its push connection; the messages
 * themselves go to GeTuiIntentService_.
 */
public class GeTuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
