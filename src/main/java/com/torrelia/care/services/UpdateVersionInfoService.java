package com.torrelia.care.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torrelia.care.viewer.manager.AppVersionManager;

/**
 * Fetches the app's version notices from the web API (AppVersionManager.update) and stops when
 * the answer is in.
 */
public class UpdateVersionInfoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        AppVersionManager.getInstance().update(this, new Runnable() {
            @Override
            public void run() {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
