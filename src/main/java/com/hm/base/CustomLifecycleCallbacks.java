package com.hm.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The one set of activity lifecycle callbacks that BaseApplication registers for the whole app.
 * Nothing in the app reads lifecycle state from it, so each callback does nothing.
 */
public class CustomLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final CustomLifecycleCallbacks INSTANCE = new CustomLifecycleCallbacks();

    public static CustomLifecycleCallbacks getInstance() {
        return INSTANCE;
    }

    private CustomLifecycleCallbacks() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
