/*
 * Application that holds a process-wide singleton reference, a list of live activities and an
 * application-scoped ViewModelStore. onCreate must run before getInstance or getViewModelStore
 * return non-null. Activities add and remove themselves (BasicActivity does this in onCreate and
 * onDestroy), and removeAllActivity finishes every non-null entry. getAppViewModelProvider builds
 * providers over the single store with a lazily created AndroidViewModelFactory, so ViewModels
 * obtained through it live as long as the process.
 */
package com.torrelia.framwork.base;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.hm.base.CustomLifecycleCallbacks;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends MultiDexApplication implements ViewModelStoreOwner {

    protected static boolean GooglePlayVersion = false;

    /**
     * Public mutable static; holds -10000 until other code assigns it.
     */
    public static int payResultCode = -10000;

    private static BaseApplication sInstanceApp;

    public List<Activity> activityList;

    private ViewModelStore mAppViewModelStore;

    private ViewModelProvider.Factory mFactory = null;

    {
        // Instance initializer runs before any constructor body, so the list exists as soon as the
        // application object does.
        activityList = new LinkedList();
    }

    private ViewModelProvider.Factory getAppFactory() {
        // Created on first use and then reused for every provider.
        if (this.mFactory == null) {
            this.mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return this.mFactory;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void exit(boolean switchAccount) {
        // Terminates the process with status 0; switchAccount has no effect here.
        System.exit(0);
    }

    public ViewModelProvider getAppViewModelProvider() {
        // A new provider per call, but over the same store and factory, so asking twice for one
        // ViewModel class returns the same instance.
        return new ViewModelProvider(this, this.getAppFactory());
    }

    public void onCreate() {
        super.onCreate();
        sInstanceApp = this;
        this.mAppViewModelStore = new ViewModelStore();
        // Registered once, when the application is created.
        this.registerActivityLifecycleCallbacks(CustomLifecycleCallbacks.getInstance());
    }

    public void removeActivity(Activity activity) {
        try {
            // List.remove matches by equals; an activity not in the list leaves it unchanged.
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeAllActivity() {
        Iterator iterator = activityList.iterator();

        // The inner loop skips null entries and returns once the iterator is exhausted; the outer
        // loop finishes each non-null activity. Entries are not removed from the list here.
        while (true) {
            Activity activity;
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                activity = (Activity) iterator.next();
                if (activity != null) {
                    break;
                }
            }

            activity.finish();

        }
    }

    public static BaseApplication getInstance() {
        return sInstanceApp;
    }

    public static boolean isGooglePlayVersion() {
        return GooglePlayVersion;
    }

    public static void setGooglePlayVersion(boolean googlePlayVersion1) {
        GooglePlayVersion = googlePlayVersion1;
    }

    public ViewModelStore getViewModelStore() {
        return this.mAppViewModelStore;
    }
}
