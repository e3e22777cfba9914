package com.hm.base.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * Holds the listener that HmBaseActivity tells of its lifecycle steps. No listener is installed
 * in this app, so currentListener() answers null and the activities' calls to it are skipped.
 */
public final class LifecycleManager {

    /**
     * Lifecycle steps of an HmBaseActivity, in the order it reports them.
     */
    public interface Listener {

        void onActivityCreated(Bundle savedInstanceState, Activity activity);

        void onStart();

        void onRestart();

        void onPause();

        void onStop();

        void onDestroy();
    }

    private static Listener sListener;

    private LifecycleManager() {
    }

    /**
     * The installed listener, or null when there is none.
     */
    public static Listener currentListener() {
        return sListener;
    }
}
