/*
 * Plain stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk), written for this build;
 * it is not the library and connects to no push service.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    /** The command of a registration result (MiPushCommandMessage.getCommand()). */
    public static final String COMMAND_REGISTER = "register";

    /**
     * Registers the app with the push service; with no service the registration result never
     * comes by itself: a test delivers it to the app's receiver (onReceiveRegisterResult).
     */
    public static void registerPush(Context context, String appID, String appKey) {
    }

    /** Unregisters the app from the push service; there is none to tell. */
    public static void unregisterPush(Context context) {
    }
}
