/*
 * Plain stand-in for Getui's PushManager (com.igexin.sdk), written for this build; it is not the
 * library and connects to no push service, so no client id or message arrives by itself.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /** Starts the push service in the app's service class; there is no service to connect to. */
    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
    }

    /** Names the app's service that receives the messages; none arrive here by themselves. */
    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> intentServiceClass) {
    }

    /** Sets the device's tags; answers 0, the service's "tags set". */
    public int setTag(Context context, Tag[] tags, String sn) {
        return 0;
    }

    /** Stops the push service for this app; there is no service to stop. */
    public void turnOffPush(Context context) {
    }
}
