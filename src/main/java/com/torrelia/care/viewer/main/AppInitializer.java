package com.torrelia.care.viewer.main;

import android.content.Context;

import com.torrelia.care.viewer.adapter.HmSdkHelper;

/**
 * Loads and starts the SDK (HmSdkHelper) for the app, once; release ends the SDK session, so a
 * later getInstance starts a fresh one.
 */
public class AppInitializer {
    private final HmSdkHelper sdkHelper;

    private AppInitializer(HmSdkHelper sdkHelper) {
        this.sdkHelper = sdkHelper;
    }

    /**
     * HmSdkHelper keeps the one SDK session, so this starts it only when none is running.
     */
    public static AppInitializer getInstance(Context context) {
        return new AppInitializer(HmSdkHelper.getInstance(context.getApplicationContext()));
    }

    /**
     * Makes sure the SDK is started, e.g. when a push message starts the process.
     */
    public static void init(Context context) {
        getInstance(context);
    }

    public void release() {
        sdkHelper.release();
    }
}
