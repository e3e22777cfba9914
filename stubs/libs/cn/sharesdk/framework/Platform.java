/*
 * Plain stand-in for ShareSDK's Platform (cn.sharesdk.framework), written for this build; it is
 * not the library and reaches no platform. showUser starts nothing by itself: where the platform
 * would sign the user in, fill getDb() and call the listener with action 8, a test does that
 * through getDb().put(...) and getPlatformActionListener().
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mob.MobSDK;

public class Platform {

    private final String name;
    /** The package of the platform's own app, or null when there is none to check. */
    private final String clientPackage;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** True while an account with a token is held. */
    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Whether the platform's own app is installed on the phone. */
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (clientPackage == null || context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * With false, the platform signs in through its own app (single sign-on) when installed; the
     * stand-in signs in through neither.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    /** Asks the platform for the user's info (action 8); answered through the listener. */
    public void showUser(String account) {
    }
}
