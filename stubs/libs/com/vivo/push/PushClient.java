/*
 * Plain stand-in for vivo push's PushClient (com.vivo.push), written for this build; it is not the
 * library and connects to no push service. Turning push on is answered done at once and gives the
 * app a reg id made from its package, as the service would hand one out; turning it off drops it.
 * Notifications come only when a test calls the app's OpenClientPushMessageReceiver.
 */
package com.vivo.push;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushClient {

    private static PushClient instance;
    private final Context context;
    private String regId;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        regId = UUID.nameUUIDFromBytes(("vivo:" + context.getPackageName())
                .getBytes(StandardCharsets.UTF_8)).toString();
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        regId = null;
        listener.onStateChanged(0);
    }

    /** The reg id while push is on, else null. */
    public String getRegId() {
        return regId;
    }
}
