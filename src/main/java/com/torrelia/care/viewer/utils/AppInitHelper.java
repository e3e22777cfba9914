package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.content.Intent;

import com.torrelia.care.services.UpdateVersionInfoService;

/**
 * The work the main screen starts once a user is signed in: the online parameters of the
 * analytics service are fetched, and the app's version notices are asked for
 * (UpdateVersionInfoService).
 */
public class AppInitHelper {
    private static AppInitHelper instance;
    private final Context context;

    private AppInitHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppInitHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppInitHelper(context);
        }
        return instance;
    }

    public void initialize() {
        Analytics.updateOnlineConfig2(context);
        context.startService(new Intent(context, UpdateVersionInfoService.class));
    }
}
