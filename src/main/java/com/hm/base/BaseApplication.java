/*
 * Application subclass that stores itself in a static field in onCreate, so getInstance returns
 * null until onCreate has run. onCreate also creates one ViewModelStore for the whole app and
 * registers the lifecycle callbacks object. Callers add and remove activities from a public list
 * by hand. getAppViewModelProvider builds providers over the app's own store with a factory
 * created on first use, so those view models outlive any single activity.
 */
package com.hm.base;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import java.util.LinkedList;
import java.util.List;

/**
 * 继承MultiDex
 */
@SuppressWarnings("all")
public class BaseApplication extends MultiDexApplication implements ViewModelStoreOwner {

    protected static boolean GooglePlayVersion;

    private static BaseApplication sInstanceApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstanceApp = this;
        // Created here rather than in the field declaration, so getViewModelStore returns null
        // until onCreate has run.
        mAppViewModelStore = new ViewModelStore();
        registerActivityLifecycleCallbacks(CustomLifecycleCallbacks.getInstance());
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static BaseApplication getInstance() {
        return sInstanceApp;
    }

    /**
     * 是否为GooglePlay版本
     */
    public static boolean isGooglePlayVersion() {
        return GooglePlayVersion;
    }

    /**
     * 设置版本
     */
    public static void setGooglePlayVersion(boolean googlePlayVersion) {
        GooglePlayVersion = googlePlayVersion;
    }

    /**
     * 已添加的activity列表
     */
    public List<Activity> activityList = new LinkedList<Activity>();

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls finish on each non-null activity but leaves them all in the list. An activity leaves
     * the list only through removeActivity.
     */
    public void removeAllActivity() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Ends the process with status 0 whatever isKillApp holds, since the flag is never read.
     */
    public void exit(boolean isKillApp) {
        System.exit(0);
    }

    /**
     * ------------------------------------------------AAC LifeCycle ------------------------------------------------------------
     */

    private ViewModelStore mAppViewModelStore;

    public static int payResultCode = -10000;

    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    private ViewModelProvider.Factory mFactory = null;

    private ViewModelProvider.Factory getAppFactory() {
        // Builds the factory once and reuses it on later calls.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return mFactory;
    }

    /**
     * 应用域的 {@link ViewModelProvider}.
     * <p>
     * 为应用范围的 ViewModel 使用它.
     */
    public ViewModelProvider getAppViewModelProvider() {
        // Returns a new provider on each call, but they all share this application's store. So
        // asking twice for the same ViewModel class yields the same instance.
        return new ViewModelProvider(this, getAppFactory());
    }

}
