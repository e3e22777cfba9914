/*
 * Application-wide setup and shared state. onCreate stores the application context, starts
 * lifecycle tracking and initialises analytics, the database library and the overlay window
 * parameters. It then installs a crash handler and creates the notification channel. Lifecycle
 * callbacks count started activities to detect moves between foreground and background, which
 * pause or resume the SDK's network and state polling once hasInitSDK is set. activityList is
 * filled through addActivity and removeAvtivity and walked by exit.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.hm.base.BaseApplication;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.adapter.HmSdkHelper;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CrashHandler;
import com.mob.MobSDK;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.litepal.LitePal;

public class CareViewerApplication extends BaseApplication {
    private String TAG = "CareViewerApplication";
    /**
     * Activities registered through addActivity. exit finishes them, and other screens read its
     * size.
     */
    public List<Activity> activityList = new LinkedList<Activity>();
    public static View containerView;
    public static WindowManager windowManager;
    public static WindowManager.LayoutParams params;
    public static boolean appBackground;
    public static boolean hasInitSDK;
    /**
     * Number of activities between onActivityStarted and onActivityStopped, where 0 means the app
     * is in the background.
     */
    public int activityCount = 0;
    private static Context mContext;
    public static boolean needChangeNetStatus = true;
    public static boolean isApDirect;

    public CareViewerApplication() {
        super();
    }

    public static Context getGlobalContext() {
        return mContext;
    }

    public void onCreate() {
        super.onCreate();
        // Stored first so getGlobalContext returns a context for everything that follows; before
        // this it returns null.
        mContext = getApplicationContext();
        startActivityLifecycleCallbacks();
        MobSDK.init(this);
        Analytics.setLogEnabled(false);
        Analytics.setActivityDurationTracking(false);
        Analytics.initAnalytics(this, 1, null);
        initWindowManager();
        LitePal.initialize(this);
        // Applies only to the thread running onCreate, which is the main thread.
        Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler());
        createNotificationChannel();
    }

    private void initWindowManager() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY, and older releases use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= 26) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.verticalMargin = 0f;
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        LayoutInflater inflater = LayoutInflater.from(this);
        // The overlay view is inflated once and shared statically alongside windowManager and
        // params.
        containerView = inflater.inflate(R.layout.notification_gif_layout2, null);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = "push";
            String channelName = "Care";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
        }
    }

    public void startActivityLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Background is the 1-to-0 transition. With two screens started, stopping one
                // leaves 1 and nothing happens, and stopping the last reaches 0. The network is
                // disconnected only if needChangeNetStatus allows it, while the delay flag is
                // cleared either way.
                if (hasInitSDK && activityCount == 0) {
                    HmLog.e(TAG, "------------------------------ background " +
                            "------------------------------");
                    appBackground = true;
                    if (needChangeNetStatus) {
                        HmSDK.getInstance().disConnectNet();
                    }
                    HmSdkHelper.getInstance(CareViewerApplication.this).clearDelayFlag();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Foreground is the 0-to-1 transition, which schedules state polling and, when
                // needChangeNetStatus is set, restores local network status. Before hasInitSDK is
                // true only the count changes.
                if (hasInitSDK && activityCount == 1) {
                    HmLog.e(TAG, "-----------------------------foreground" +
                            "------------------------");
                    appBackground = false;
                    if (needChangeNetStatus) {
                        HmSDK.getInstance().setLocalNetStatus();
                    }
                    HmSdkHelper.getInstance(CareViewerApplication.this).scheduleGetState();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }
        });
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Finishes every tracked activity except one whose local class name equals "CareMainActivity"
     * ignoring case; that one is finished only when isexitMain is true. The list itself is not
     * emptied here.
     */
    public void exit(boolean isexitMain) {
        for (Iterator<Activity> iterator = activityList.iterator(); iterator.hasNext(); ) {
            Activity activity = iterator.next();
            if (activity.getLocalClassName().equalsIgnoreCase("CareMainActivity")) {
                if (isexitMain) {
                    activity.finish();
                }
            } else
                activity.finish();
        }
    }

    public void removeAvtivity(Activity activity) {
        // Any exception from removal is swallowed, and removing an activity that is not in the
        // list changes nothing.
        try {
            activityList.remove(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

}
