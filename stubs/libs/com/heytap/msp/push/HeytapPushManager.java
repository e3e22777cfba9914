/*
 * Plain stand-in for OPPO (heytap) push's HeytapPushManager (com.heytap.msp.push), written for
 * this build; it is not the library and connects to no push service. A registration is answered
 * at once with a register id made from the app's package and app key, as the service would hand
 * one out; messages come only when a test calls the app's DataMessageCallbackService.
 */
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HeytapPushManager {

    private static ICallBackResultService callback;

    public static void init(Context context, boolean needLog) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBackResultService) {
        callback = callBackResultService;
        String registerId = UUID.nameUUIDFromBytes((context.getPackageName() + ":" + appKey)
                .getBytes(StandardCharsets.UTF_8)).toString();
        callBackResultService.onRegister(0, registerId);
    }

    /** Answered to the callback given at registration, if any. */
    public static void unRegister() {
        if (callback != null) {
            callback.onUnRegister(0);
            callback = null;
        }
    }
}
